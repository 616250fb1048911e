// Backend stand-in (stubs/backend), for tests and local runs; not part of the app. It answers every call of the app's
// DorriNiaRestService on the JDK's HttpServer, with in-memory state seeded from backend-seed.json (on the class path).
// Envelope {code, message, data}; errors are non-2xx with {"code":..,"message":"..","data":null}. Its SMS is its log.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Tests: {@code BackendStandIn b = BackendStandIn.start("127.0.0.1", 8089); ... b.lastCode("+447700900123"); b.stop();}
 * Alone: {@code java -Dbackend.port=8089 -cp <classes>:stubs/backend/data:<gson.jar> stubs.backend.BackendStandIn}.
 */
public class BackendStandIn {
    private static final long DAY_MS = 86_400_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String SIGN_UP = "sign-up", RESET = "password reset", MOBILE = "phone change";
    /** POST profiles/about key, GET profiles/about key, list (genders or a profiles/supporting-data list). */
    private static final String[][] ABOUT = {{"genderId", "gender", "genders"}, {"weightId", "weight", "weights"},
            {"hairColorId", "hairColor", "hairColors"}, {"eyeColorId", "eyeColor", "eyeColors"},
            {"astrologicalSignId", "astrologicalSign", "astrologicalSigns"},
            {"politicalId", "politicalAffiliation", "politicalAffiliations"},
            {"religiousId", "religiousAffiliation", "religiousAffiliations"},
            {"socialCauseId", "socialCause", "socialCauses"}, {"heightUnitId", null, "heightUnits"}};

    private record Token(int userId, int platformId, long expiresIn, String kind) {}
    private record Code(String purpose, String code, int userId, int countryId) {}
    private record Part(String filename, String type, byte[] data) {}
    private record Raw(String type, byte[] data) {}
    private record Route(String method, Pattern path, boolean needsUser, Handler handler) {}
    private interface Handler { Object handle(Req r) throws Exception; }

    /** An error answer: non-2xx status and a one-line error envelope. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String hostPort;
    private final JsonObject seed;
    private final int defaultPlatformId;
    private final Map<Integer, JsonObject> platforms = new LinkedHashMap<>(), channels = new LinkedHashMap<>(),
            series = new LinkedHashMap<>(), videos = new LinkedHashMap<>();
    private final List<JsonObject> artists = new ArrayList<>(), schedules = new ArrayList<>(),
            programmes = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, List<Integer>> flags = new HashMap<>();
    private final Map<Integer, Part> logos = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 100_000;
    private boolean paid;

    //<editor-fold desc="Life cycle and test accessors">

    public static BackendStandIn start(String host, int port) {
        try {
            return new BackendStandIn(host, port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on " + host + ":" + port, e);
        }
    }

    public static void main(String[] args) {
        String host = System.getProperty("backend.host", "127.0.0.1");
        int port = Integer.getInteger("backend.port", 8089);
        start(host, port);
        System.out.println("Backend stand-in on http://" + host + ":" + port + "/ (SMS codes are printed here)");
    }

    private BackendStandIn(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        hostPort = host + ":" + server.getAddress().getPort();
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IllegalStateException("backend-seed.json is not on the class path");
            seed = new JsonParser().parse(new String(in.readAllBytes(), UTF_8).replace("{host}", hostPort)).getAsJsonObject();
        }
        defaultPlatformId = seed.get("defaultPlatformId").getAsInt();
        load();
        routes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for this phone (sign-up, password reset or phone change), or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** Billing: false (the default) refuses every payments/buy-pvc. Test code only. */
    public synchronized void setPaid(boolean paid) { this.paid = paid; }

    public synchronized int viewCount(int videoId) { return views.getOrDefault(videoId, 0); }

    public synchronized int likeCount(int videoId) { return likes.getOrDefault(videoId, Set.of()).size(); }

    /** Every reason id flagged for this video, in order. */
    public synchronized List<Integer> flags(int videoId) { return new ArrayList<>(flags.getOrDefault(videoId, List.of())); }

    /** The account with this phone (live object), or null. */
    public synchronized User user(String phone) { return userByPhone(phone); }

    /** Reports received on /reports/send, as sent. */
    public synchronized List<JsonObject> reports() { return new ArrayList<>(reports); }

    /** A copy of the channel (name, website, ratingId, imageUrl, ...), or null. */
    public synchronized JsonObject channel(int id) { return channels.containsKey(id) ? channels.get(id).deepCopy() : null; }

    /** The bytes of the logo uploaded for the channel, or null. */
    public synchronized byte[] logo(int channelId) { return logos.containsKey(channelId) ? logos.get(channelId).data() : null; }

    //</editor-fold>

    //<editor-fold desc="Seed">

    private void load() {
        index("platforms", platforms);
        index("channels", channels);
        index("series", series);
        index("videos", videos);
        for (JsonObject v : videos.values()) views.put(iv(v, "id"), iv(v, "videoViewsCount"));
        list("artists").forEach(artists::add);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            for (int type = 1; type <= 5; type++) slot(u, type);
            users.put(u.id, u);
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        for (JsonObject s : list("schedules")) {
            JsonObject ch = channels.get(iv(s, "channelId"));
            JsonObject row = copy(s, "channelName", sv(ch, "name"), "logo", sv(ch, "imageUrl"), "poster", sv(ch, "imageUrl"));
            row.remove("days");
            row.remove("programmes");
            schedules.add(row);
            int n = 0;
            for (JsonElement day : s.getAsJsonArray("days")) {
                for (JsonElement e : s.getAsJsonArray("programmes")) {
                    JsonObject p = e.getAsJsonObject();
                    int id = iv(s, "id") * 100 + n++, seconds = iv(p, "minutes") * 60;
                    long start = today.plusDays(day.getAsInt()).atTime(LocalTime.parse(sv(p, "start"))).atZone(zone).toEpochSecond();
                    String img = "//" + hostPort + "/stand-in/img/programme-" + id + ".png";
                    JsonObject prog = copy(p, "id", id, "channelId", iv(ch, "id"), "channelName", sv(ch, "name"),
                            "startDate", start, "endDate", start + seconds, "duration", seconds, "cover", img, "posterUrl", img, "poster", img);
                    prog.remove("start");
                    prog.remove("minutes");
                    programmes.add(prog);
                }
            }
        }
        programmes.sort(Comparator.comparingLong(p -> p.get("startDate").getAsLong()));
    }

    private void index(String key, Map<Integer, JsonObject> into) {
        for (JsonObject o : list(key)) into.put(iv(o, "id"), o);
    }

    private List<JsonObject> list(String key) {
        return list(seed.getAsJsonArray(key));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** The fixed education slot of this type, made empty when missing. */
    private JsonObject slot(User u, int type) {
        for (JsonObject e : u.educations) if (iv(e, "typeId") == type) return e;
        JsonObject e = obj("id", nextId++, "typeId", type, "name", "");
        u.educations.add(type - 1, e);
        return e;
    }

    //</editor-fold>

    //<editor-fold desc="Routes">

    private void routes() {
        JsonObject pages = seed.getAsJsonObject("pages");

        // Info pages and platforms (public)
        for (String page : new String[]{"about", "contact", "privacy", "terms", "partner", "leadership"}) {
            on("GET", "platforms/" + page, false, r -> obj(page, pages.get(page)));
        }
        on("GET", "platforms/settings", false, r -> pick(platform(r.qi("platformId", 0)), "id", "name", "isMasterPlatform", "masterPlatformId"));
        on("GET", "platforms/images", false, r -> pick(platform(r.qi("platformId", 0)), "logoImageSrc", "backgroundImages"));
        on("GET", "platforms/other-platforms", false, r ->
                items(platforms.values().stream().map(p -> pick(p, "id", "name", "logo", "miniLogoUrl"))));
        on("GET", "platforms/featured-artists", false, r -> {
            int p = r.qi("platformId", 0);
            return items(artists.stream().filter(a -> p <= 0 || iv(a, "platformId") == p).map(a -> artistJson(a, r.optionalUser())));
        });
        on("GET", "platforms/series", false, r -> {
            int p = r.qi("platformId", 0), ch = r.qi("channelId", 0), type = r.qi("contentType", 0);
            return items(r.page(series.values().stream()
                    .filter(s -> (p <= 0 || iv(s, "platformId") == p) && (ch <= 0 || iv(s, "channelId") == ch) && ofType(s, type))
                    .map(this::seriesJson)));
        });
        on("GET", "platforms/content", false, r -> {
            int p = r.qi("platformId", 0), ch = r.qi("channelId", 0), se = r.qi("seriesId", 0), type = r.qi("contentType", 0);
            List<JsonObject> l = r.page(videos.values().stream().filter(v -> (p <= 0 || iv(v, "platformId") == p)
                    && (ch <= 0 || iv(v, "channelId") == ch) && (se <= 0 || iv(v, "seriesId") == se)
                    && ofType(series.get(iv(v, "seriesId")), type)).map(this::videoJson));
            return items(l);
        });
        on("PUT", "platforms/name", true, r -> {
            JsonObject b = r.json(), p = platform(r.requiredInt(b, "platformId"));
            Integer own = r.user.channelId == null ? null : iv(channels.get(r.user.channelId), "platformId");
            if (own == null || own != iv(p, "id")) throw new Fail(403, "This platform is not the one of your channel");
            p.addProperty("name", r.required(b, "name"));
            return null;
        });

        // App (public)
        on("POST", "apps/auth", false, r -> {
            JsonObject b = r.json(), p = platforms.get(num(b, "platformId"));
            if (p == null) throw new Fail(400, "Unknown platformId");
            if (!sv(p, "clientSecret").equals(sv(b, "clientSecret"))) throw new Fail(401, "Wrong client secret for this platform");
            return obj("appToken", issue(0, iv(p, "id"), DAY_MS, "app"));
        });
        on("GET", "apps/version", false, r -> {
            JsonElement v = seed.getAsJsonObject("appVersions").get(String.valueOf(r.q("id")));
            if (v == null) throw new Fail(404, "Unknown application id: " + r.q("id"));
            return v;
        });

        // Lookup lists (public)
        on("GET", "databases/countries", false, r -> items(list("countries").stream()));
        on("GET", "databases/districts/{}", false, r -> {
            int country = r.pathInt(1);
            if (find("countries", "id", country) == null) throw new Fail(404, "Unknown country " + country);
            return items(list("districts").stream().filter(d -> iv(d, "countryId") == country));
        });
        on("GET", "databases/cities/{}", false, r -> {
            int district = r.pathInt(1);
            if (find("districts", "stateId", district) == null) throw new Fail(404, "Unknown district " + district);
            return items(list("cities").stream().filter(c -> iv(c, "districtId") == district));
        });
        on("GET", "databases/secret-questions", false, r -> items(list("secretQuestions").stream()));
        on("GET", "channels/ratings", false, r -> items(list("ratings").stream()));
        on("GET", "video-screens/flag-reason", false, r -> seed.get("flagReasons"));
        on("GET", "vines/types", false, r -> items(list("vineTypes").stream()));
        on("GET", "profiles/supporting-data", false, r -> {
            JsonObject lists = new JsonObject();
            seed.getAsJsonObject("profileLists").entrySet().forEach(e -> lists.add(e.getKey(), obj("items", e.getValue())));
            return lists;
        });
        on("GET", "reports/concern-types", false, r -> seed.get("concernTypes"));
        on("GET", "reports/priorities", false, r -> seed.get("priorities"));

        // Sign-up, confirmation, login and password recovery (public)
        on("POST", "auths/signup", false, r -> {
            JsonObject b = r.json();
            String phone = r.required(b, "phone"), password = r.required(b, "password");
            if (password.length() < 8) throw new Fail(400, "The password must have at least 8 characters");
            User old = userByPhone(phone);
            if (old != null && old.confirmed) throw new Fail(409, "This phone number is already registered");
            if (old != null) users.remove(old.id);
            Integer question = num(b, "secretQuestionId");
            if (question != null && question > 0 && find("secretQuestions", "id", question) == null) throw new Fail(400, "Unknown secret question");
            User u = new User();
            u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
            u.phone = phone;
            u.password = password;
            u.firstName = sv(b, "firstName");
            u.lastName = sv(b, "lastName");
            u.email = sv(b, "email");
            u.zipCode = sv(b, "zipCode");
            u.bDate = sv(b, "bDate");
            u.countryId = intOr(b, "countryId", 0);
            u.districtId = intOr(b, "districtId", 0);
            u.cityId = intOr(b, "cityId", 0);
            u.secretQuestionId = question == null ? 0 : question;
            u.secretAnswer = sv(b, "secretAnswer");
            if (u.bDate != null) u.about.addProperty("birthday", u.bDate);
            for (int type = 1; type <= 5; type++) slot(u, type);
            users.put(u.id, u);
            sendCode(phone, SIGN_UP, u.id, u.countryId);
            return obj("message", "A confirmation code was sent to " + phone);
        });
        on("POST", "auths/confirm", false, r -> {
            JsonObject b = r.json();
            User u = pendingUser(r.required(b, "phone"), sv(b, "password"));
            takeCode(u.phone, SIGN_UP, sv(b, "code"));
            u.confirmed = true;
            JsonObject ch = obj("id", channels.keySet().stream().max(Integer::compare).orElse(0) + 1, "platformId", defaultPlatformId,
                    "name", u.name(), "subgroupName", "", "imageUrl", "//" + hostPort + "/stand-in/img/channel-new.png", "website", "");
            channels.put(iv(ch, "id"), ch);
            u.channelId = iv(ch, "id");
            return userTokens(u);
        });
        on("POST", "auths/resend-code", false, r -> {
            JsonObject b = r.json();
            String phone = r.required(b, "phone");
            Code c = pendingCodes.get(phone);
            if (c == null) throw new Fail(404, "No confirmation is pending for " + phone);
            if (c.purpose().equals(SIGN_UP)) pendingUser(phone, sv(b, "password"));
            sendCode(phone, c.purpose(), c.userId(), c.countryId());
            return null;
        });
        on("POST", "sites/login", false, r -> {
            JsonObject b = r.json();
            User u = userByPhone(sv(b, "phone"));
            if (u == null || !u.password.equals(sv(b, "password"))) throw new Fail(401, "Wrong phone number or password");
            if (!u.confirmed) throw new Fail(403, "This phone number is not confirmed yet");
            return userTokens(u);
        });
        on("POST", "auths/get-secret-question", false, r -> {
            User u = confirmedUser(r.required(r.json(), "phone"));
            return obj("secretQuestion", u.secretQuestionId > 0 ? find("secretQuestions", "id", u.secretQuestionId)
                    : obj("id", 0, "text", u.ownSecretQuestion));
        });
        on("POST", "auths/get-confirmation-code", false, r -> {
            JsonObject b = r.json();
            User u = confirmedUser(r.required(b, "phone"));
            String answer = sv(b, "secretAnswer");
            if (answer == null || u.secretAnswer == null || !answer.trim().equalsIgnoreCase(u.secretAnswer.trim())) {
                throw new Fail(400, "Wrong answer to the secret question");
            }
            sendCode(u.phone, RESET, u.id, u.countryId);
            return obj("message", "A confirmation code was sent to " + u.phone);
        });
        on("POST", "auths/confirm-password", false, r -> {
            JsonObject b = r.json();
            User u = confirmedUser(r.required(b, "phone"));
            String password = r.required(b, "password");
            if (password.length() < 8) throw new Fail(400, "The password must have at least 8 characters");
            takeCode(u.phone, RESET, sv(b, "code"));
            u.password = password;
            return userTokens(u);
        });

        // Channels
        on("GET", "channels/{}/{}/{}/{}", false, r -> {
            int p = r.pathInt(1), type = r.pathInt(2);
            List<JsonObject> l = page(channels.values().stream().filter(c -> (p <= 0 || iv(c, "platformId") == p)
                    && (type == 0 || series.values().stream().anyMatch(s -> iv(s, "channelId") == iv(c, "id") && ofType(s, type))))
                    .map(JsonObject::deepCopy), r.pathInt(3), r.pathInt(4));
            return items(l);
        });
        on("POST", "channels/logo/{}", true, r -> {
            JsonObject ch = ownChannel(r.user, r.pathInt(1));
            Part file = multipart(r.headers.getFirst("Content-Type"), r.body).get("file");
            if (file == null || file.data().length == 0) throw new Fail(400, "The multipart part 'file' is missing or empty");
            logos.put(iv(ch, "id"), file);
            String url = "//" + hostPort + "/stand-in/logo/" + iv(ch, "id") + "?v=" + nextId++;
            ch.addProperty("imageUrl", url);
            ch.add("logo", obj("original", "http:" + url, "photo44", "http:" + url, "photo300", "http:" + url));
            return null;
        });
        for (String field : new String[]{"name", "website"}) {
            on("PUT", "channels/" + field, true, r -> set(ownChannel(r.user, r.requiredInt(r.json(), "channelId")), field, r.required(r.json(), field)));
        }
        on("PUT", "channels/rating", true, r -> {
            JsonObject b = r.json(), ch = ownChannel(r.user, r.requiredInt(b, "channelId"));
            return set(ch, "ratingId", rating(r.requiredInt(b, "ratingId")));
        });
        on("PUT", "channels/{}", true, r -> {
            JsonObject b = r.json(), ch = ownChannel(r.user, r.pathInt(1));
            String name = r.required(b, "name");
            Integer ratingId = num(b, "ratingId");
            if (ratingId != null) ch.addProperty("ratingId", rating(ratingId));
            if (sv(b, "website") != null) ch.addProperty("website", sv(b, "website"));
            return set(ch, "name", name);
        });

        // Videos
        on("GET", "contents/info/{}", false, r -> videoInfo(video(r.pathInt(1)), r.optionalUser()));
        on("POST", "video-screens/add-view", false, r -> {
            int id = iv(video(r.requiredInt(r.json(), "videoId")), "id");
            views.merge(id, 1, Integer::sum);
            return null;
        });
        on("POST", "video-screens/like", true, r -> {
            int id = iv(video(r.requiredInt(r.json(), "videoId")), "id");
            likes.computeIfAbsent(id, k -> new HashSet<>()).add(r.user.id);
            return null;
        });
        on("POST", "video-screens/flag", false, r -> {
            JsonObject b = r.json();
            int id = iv(video(r.requiredInt(b, "videoId")), "id");
            List<Integer> reasons = ints(b, "reasonIds");
            if (reasons.isEmpty()) throw new Fail(400, "No reasonIds given");
            for (int reason : reasons) {
                if (find("flagReasons", "id", reason) == null) throw new Fail(400, "Unknown flag reason " + reason);
            }
            flags.computeIfAbsent(id, k -> new ArrayList<>()).addAll(reasons);
            return null;
        });

        // Search (public)
        on("GET", "searches", false, r -> items(r.page(Stream.of(
                channels.values().stream().filter(c -> has(sv(c, "name"), r.q("search"))).map(this::channelItem),
                series.values().stream().filter(s -> has(sv(s, "name"), r.q("search"))).map(this::seriesItem),
                videos.values().stream().filter(v -> has(sv(v, "name"), r.q("search"))).map(this::videoItem)).flatMap(s -> s))));
        on("GET", "searches/channels", false, r -> items(r.page(channels.values().stream()
                .filter(c -> has(sv(c, "name"), r.q("search"))).map(this::channelItem))));
        on("GET", "searches/series", false, r -> {
            int ch = r.qi("channelId", 0), type = r.qi("contentType", 0);
            return items(r.page(series.values().stream().filter(s -> has(sv(s, "name"), r.q("search"))
                    && (ch <= 0 || iv(s, "channelId") == ch) && ofType(s, type)).map(this::seriesItem)));
        });
        on("GET", "searches/videos", false, r -> {
            int ch = r.qi("channelId", 0);
            return items(r.page(videos.values().stream().filter(v -> has(sv(v, "name"), r.q("search"))
                    && (ch <= 0 || iv(v, "channelId") == ch)).map(this::videoItem)));
        });
        on("GET", "searches/all", false, r -> {
            int limit = r.qi("limit", Integer.MAX_VALUE);
            List<JsonObject> found = series.values().stream().filter(s -> has(sv(s, "name"), r.q("search"))).collect(Collectors.toList());
            List<JsonObject> clips = videos.values().stream().filter(v -> has(sv(v, "name"), r.q("search"))).collect(Collectors.toList());
            Stream<JsonObject> named = channels.values().stream().filter(c -> has(sv(c, "name"), r.q("search")));
            return obj("channels", items(page(named.map(this::channelItem), limit, 0)),
                    "series", items(page(found.stream().filter(s -> ofType(s, 1)).map(this::seriesItem), limit, 0)),
                    "albums", items(page(found.stream().filter(s -> ofType(s, 2)).map(this::seriesItem), limit, 0)),
                    "videos", items(page(clips.stream().filter(v -> ofType(series.get(iv(v, "seriesId")), 1)).map(this::videoItem), limit, 0)),
                    "audios", items(page(clips.stream().filter(v -> ofType(series.get(iv(v, "seriesId")), 2)).map(this::videoItem), limit, 0)));
        });

        // Schedules (public); request dates are epoch ms, 0 = any day; programme start/end are epoch seconds
        on("GET", "schedules/channels", false, r -> {
            long date = r.ql("date", 0), now = System.currentTimeMillis();
            String search = r.q("search");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : schedules) {
                boolean channelFound = has(sv(row, "channelName"), search);
                List<JsonObject> progs = programmes.stream().filter(p -> iv(p, "channelId") == iv(row, "channelId")
                        && (date == 0 ? endMs(p) > now : sameDay(startMs(p), date) && endMs(p) > date)
                        && (channelFound || has(sv(p, "name"), search) || has(sv(p, "artist"), search))).collect(Collectors.toList());
                if (!progs.isEmpty()) rows.add(copy(row, "videos", progs));
            }
            return items(r.page(rows.stream()));
        });
        on("GET", "schedules/channels/videos/{}/{}/{}/{}", false, r -> {
            int ch = r.pathInt(1);
            long date = r.pathLong(2);
            if (!channels.containsKey(ch)) throw new Fail(404, "Unknown channel " + ch);
            return items(page(programmes.stream().filter(p -> iv(p, "channelId") == ch && (date == 0 || sameDay(startMs(p), date))
                    && (has(sv(p, "name"), r.q("search")) || has(sv(p, "artist"), r.q("search")))), r.pathInt(3), r.pathInt(4)));
        });

        // Vines (user)
        on("GET", "vines/counters", true, r -> items(list("vineGroups").stream().map(g -> {
            long n = r.user.vines.stream().filter(v -> iv(g, "id") == 0 || v.types.contains(iv(g, "id"))).count();
            return copy(g, "name", sv(g, "name") + " (" + n + ")");
        })));
        on("GET", "vines/{}/{}/{}/{}", true, r -> {
            int type = r.pathInt(2);
            return items(page(r.user.vines.stream().filter(v -> (type == 0 || v.types.contains(type))
                    && has(users.get(v.userId).name(), r.q("search"))).map(this::vineJson), r.pathInt(3), r.pathInt(4)));
        });
        on("PUT", "vines", true, r -> {
            JsonObject b = r.json();
            User.Vine v = ownVine(r.user, r.requiredInt(b, "vineId"));
            List<Integer> types = ints(b, "types");
            for (int t : types) if (find("vineTypes", "id", t) == null) throw new Fail(400, "Unknown vine type " + t);
            v.types = types;
            return null;
        });
        on("DELETE", "vines", true, r -> {
            r.user.vines.remove(ownVine(r.user, r.requiredInt(r.json(), "vineId")));
            return null;
        });

        // PVC (user)
        on("POST", "payments/buy-pvc", true, r -> {
            JsonObject b = r.json();
            double amount = positive(b);
            Integer country = num(b, "country");
            if (country != null && find("countries", "id", country) == null) throw new Fail(400, "Unknown country " + country);
            if (!paid) throw new Fail(402, "Payment not completed: the billing service refused the purchase");
            r.user.balanceAmount += amount;
            return obj("message", "Bought " + amount + " PVC", "paymentId", "PAY-" + UUID.randomUUID(), "amount", amount,
                    "balanceAmount", r.user.balanceAmount);
        });
        on("POST", "payments/redeem", true, r -> {
            JsonObject b = r.json();
            double amount = positive(b);
            Integer country = num(b, "country");
            if (country == null || find("countries", "id", country) == null) throw new Fail(400, "Unknown country " + country);
            r.required(b, "destination");
            if (amount > r.user.balanceAmount) throw new Fail(400, "Insufficient balance: " + r.user.balanceAmount + " PVC available");
            r.user.balanceAmount -= amount;
            return List.of(obj("balance", r.user.balanceAmount, "holded", r.user.holdedAmount, "blocked", 0));
        });
        on("POST", "profiles/send-gifts", true, r -> {
            JsonObject b = r.json();
            double amount = positive(b);
            List<Integer> ids = ints(b, "vinersIds");
            if (ids.isEmpty()) throw new Fail(400, "No vinersIds given");
            List<User> to = ids.stream().map(id -> users.get(ownVine(r.user, id).userId)).collect(Collectors.toList());
            if (amount * to.size() > r.user.balanceAmount) throw new Fail(400, "Insufficient balance: " + r.user.balanceAmount + " PVC available");
            for (User u : to) {
                r.user.balanceAmount -= amount;
                u.balanceAmount += amount;
            }
            return null;
        });
        on("GET", "profiles/balance-info", true, r -> {
            JsonObject currency = seed.getAsJsonObject("currency");
            User u = r.user;
            return obj("currency", currency, "balance", obj("balanceAmount", u.balanceAmount, "virtualAmount", u.virtualAmount,
                    "holdedAmount", u.holdedAmount, "onCurrency", u.balanceAmount * currency.get("exchangeRate").getAsDouble()));
        });

        // Profile (user)
        on("GET", "profiles/info", true, r -> {
            User u = r.user;
            JsonObject ch = u.channelId == null ? null : channels.get(u.channelId), city = find("cities", "cityId", u.cityId);
            return obj("name", u.name(), "firstName", u.firstName, "lastName", u.lastName, "phone", u.phone, "email", u.email,
                    "contactInfo", obj("country", sv(find("countries", "id", u.countryId), "name"), "city", sv(city, "cityName")),
                    "channel", ch == null ? null : obj("id", iv(ch, "id"), "name", sv(ch, "name"), "logo", ch.get("logo")));
        });
        on("GET", "profiles/about", true, r -> {
            JsonObject a = r.user.about, out = obj("birthday", sv(a, "birthday"));
            for (String[] row : ABOUT) {
                if (row[1] != null && a.has(row[0])) out.add(row[1], lookup(row[2], iv(a, row[0])));
            }
            if (a.has("height") || a.has("heightUnitId")) {
                JsonObject unit = a.has("heightUnitId") ? lookup("heightUnits", iv(a, "heightUnitId")) : null;
                out.add("height", obj("heightUnit", unit, "value", sv(a, "height")));
            }
            return out;
        });
        on("POST", "profiles/about", true, r -> {
            JsonObject b = r.json();
            for (String[] row : ABOUT) {
                Integer id = num(b, row[0]);
                if (id == null) continue;
                if (lookup(row[2], id) == null) throw new Fail(400, "Unknown " + row[0] + " " + id);
                r.user.about.addProperty(row[0], id);
            }
            for (String key : new String[]{"birthday", "height"}) if (sv(b, key) != null) r.user.about.addProperty(key, sv(b, key));
            return null;
        });
        on("GET", "profiles/work", true, r -> items(r.user.jobs.stream()));
        on("POST", "profiles/work", true, r -> {
            for (JsonObject j : list(r.json().getAsJsonArray("jobs"))) {
                String name = r.required(j, "name");
                Integer id = num(j, "id");
                JsonObject job = id == null ? null : r.user.jobs.stream().filter(x -> iv(x, "id") == id).findFirst()
                        .orElseThrow(() -> new Fail(404, "Unknown job " + id));
                if (job == null) r.user.jobs.add(job = obj("id", nextId++));
                job.addProperty("name", name);
                for (String key : new String[]{"yearStart", "yearEnd"}) {
                    if (num(j, key) != null) job.addProperty(key, num(j, key)); else job.remove(key);
                }
            }
            return null;
        });
        on("DELETE", "profiles/work", true, r -> {
            int id = r.requiredInt(r.json(), "jobId");
            if (!r.user.jobs.removeIf(j -> iv(j, "id") == id)) throw new Fail(404, "Unknown job " + id);
            return null;
        });
        on("GET", "profiles/education", true, r -> items(r.user.educations.stream()));
        on("POST", "profiles/education", true, r -> {
            for (JsonObject e : list(r.json().getAsJsonArray("educations"))) {
                int type = r.requiredInt(e, "typeId");
                Integer id = num(e, "id");
                JsonObject edu;
                if (type >= 1 && type <= 5) {
                    edu = slot(r.user, type);
                } else if (type == 6) {
                    edu = id == null ? null : r.user.educations.stream().filter(x -> iv(x, "id") == id && iv(x, "typeId") == 6).findFirst()
                            .orElseThrow(() -> new Fail(404, "Unknown education " + id));
                    if (edu == null) r.user.educations.add(edu = obj("id", nextId++, "typeId", 6));
                } else {
                    throw new Fail(400, "Unknown education typeId " + type);
                }
                String name = sv(e, "institution") == null ? "" : sv(e, "institution");
                edu.addProperty("name", name);
                edu.remove("year");
                if (!name.isEmpty() && num(e, "year") != null) edu.addProperty("year", String.valueOf(num(e, "year")));
            }
            return null;
        });
        on("DELETE", "profiles/education", true, r -> {
            int id = r.requiredInt(r.json(), "educationId");
            JsonObject edu = r.user.educations.stream().filter(e -> iv(e, "id") == id).findFirst()
                    .orElseThrow(() -> new Fail(404, "Unknown education " + id));
            if (iv(edu, "typeId") == 6) {
                r.user.educations.remove(edu);
            } else {
                edu.addProperty("name", "");
                edu.remove("year");
            }
            return null;
        });
        on("POST", "profiles/password", true, r -> {
            JsonObject b = r.json();
            if (!r.user.password.equals(sv(b, "oldPassword"))) throw new Fail(400, "The old password is wrong");
            String password = r.required(b, "password");
            if (!password.equals(sv(b, "passwordRepeat"))) throw new Fail(400, "The new passwords differ");
            if (password.length() < 8) throw new Fail(400, "The password must have at least 8 characters");
            r.user.password = password;
            return null;
        });
        on("POST", "profiles/secret-question", true, r -> {
            JsonObject b = r.json();
            String answer = r.required(b, "secretAnswer");
            int id = intOr(b, "secretQuestionId", 0);
            if (id > 0 && find("secretQuestions", "id", id) == null) throw new Fail(400, "Unknown secret question " + id);
            String own = id > 0 ? null : r.required(b, "ownSecretQuestion");
            r.user.secretQuestionId = id;
            r.user.ownSecretQuestion = own;
            r.user.secretAnswer = answer;
            return null;
        });
        on("POST", "profiles/mobile", true, r -> {
            JsonObject b = r.json();
            String phone = r.required(b, "phone");
            if (b.has("code")) {
                Code c = pendingCodes.get(phone);
                if (c == null || c.userId() != r.user.id) throw new Fail(400, "No phone change is pending for " + phone);
                takeCode(phone, MOBILE, sv(b, "code"));
                r.user.phone = phone;
                if (c.countryId() > 0) r.user.countryId = c.countryId();
                return obj("message", "Your phone number is now " + phone);
            }
            User other = userByPhone(phone);
            if (other != null && other != r.user) throw new Fail(409, "This phone number is already registered");
            int country = intOr(b, "countryId", 0);
            if (country > 0 && find("countries", "id", country) == null) throw new Fail(400, "Unknown country " + country);
            sendCode(phone, MOBILE, r.user.id, country);
            return null;
        });
        on("GET", "profiles/platform/info", true, r -> {
            JsonObject ch = r.user.channelId == null ? null : channels.get(r.user.channelId);
            JsonObject p = platforms.get(ch == null ? defaultPlatformId : iv(ch, "platformId"));
            JsonObject rating = ch == null || !ch.has("ratingId") ? null : find("ratings", "id", iv(ch, "ratingId"));
            return obj("mobileNumber", r.user.phone, "platform", pick(p, "id", "name", "logo"), "channel", ch == null ? null : copy(ch, "rating", rating));
        });

        // Reports (public, at the root)
        on("POST", "reports/send", false, r -> {
            JsonObject b = r.json();
            if (find("concernTypes", "id", intOr(b, "typeId", 0)) == null) throw new Fail(400, "Please choose the type of your concern");
            if (find("priorities", "id", intOr(b, "priorityId", 0)) == null) throw new Fail(400, "Please choose a priority");
            if (find("countries", "id", intOr(b, "countryId", 0)) == null) throw new Fail(400, "Please choose your country");
            r.required(b, "email");
            r.required(b, "body");
            r.required(b, "mobileNumber");
            reports.add(b);
            return obj("message", "Thank you, your report was received");
        });

        // The stand-in's own paths: SMS log, images and uploaded logos
        on("GET", "stand-in/sms", false, r -> {
            String code = lastCodes.get(r.q("phone"));
            if (code == null) throw new Fail(404, "No SMS code was sent to " + r.q("phone"));
            return obj("phone", r.q("phone"), "code", code);
        });
        on("GET", "stand-in/img/{}", false, r -> new Raw("image/png", PNG));
        on("GET", "stand-in/logo/{}", false, r -> {
            Part logo = logos.get(r.pathInt(1));
            if (logo == null) throw new Fail(404, "No logo uploaded for channel " + r.path(1));
            return new Raw(logo.type(), logo.data());
        });
    }

    private void on(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), needsUser, handler));
    }

    //</editor-fold>

    //<editor-fold desc="HTTP">

    /** One request, matched to a route. */
    private final class Req {
        final Matcher match;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        User user;
        private JsonObject json;

        Req(Matcher match, Map<String, String> query, Headers headers, byte[] body) {
            this.match = match;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String path(int i) { return URLDecoder.decode(match.group(i), UTF_8); }

        int pathInt(int i) { return (int) pathLong(i); }

        long pathLong(int i) {
            try {
                return Long.parseLong(path(i));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number in the path: " + path(i));
            }
        }

        String q(String key) { return query.get(key); }

        int qi(String key, int fallback) { return (int) ql(key, fallback); }

        long ql(String key, long fallback) {
            try {
                return q(key) == null || q(key).isEmpty() ? fallback : Long.parseLong(q(key));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number: " + key + "=" + q(key));
            }
        }

        /** A page of the list by the query's limit and offset (all when absent). */
        List<JsonObject> page(Stream<JsonObject> all) { return BackendStandIn.page(all, qi("limit", Integer.MAX_VALUE), qi("offset", 0)); }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = new JsonParser().parse(new String(body, UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "The body is not JSON");
                }
            }
            return json;
        }

        String required(JsonObject o, String key) {
            String v = sv(o, key);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, key + " is required");
            return v;
        }

        int requiredInt(JsonObject o, String key) {
            Integer v = num(o, key);
            if (v == null) throw new Fail(400, key + " is required");
            return v;
        }

        User optionalUser() {
            Token t = token(headers);
            return t == null || t.userId() == 0 ? null : users.get(t.userId());
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Object data;
            synchronized (this) {
                data = dispatch(ex, body);
            }
            if (data instanceof Raw raw) {
                type = raw.type();
                out = raw.data();
            } else {
                out = GSON.toJson(obj("code", 200, "message", "OK", "data", data == null ? new JsonObject() : data)).getBytes(UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error(status, "Stand-in error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(int status, String message) {
        return ("{\"code\":" + status + ",\"message\":" + GSON.toJson(message) + ",\"data\":null}").getBytes(UTF_8);
    }

    private Object dispatch(HttpExchange ex, byte[] body) throws Exception {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req(m, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            if (route.needsUser()) r.user = requireUser(ex.getRequestHeaders());
            return route.handler().handle(r);
        }
        throw new Fail(pathFound ? 405 : 404, (pathFound ? "Method not allowed: " : "No such endpoint: ") + ex.getRequestMethod() + " /" + path);
    }

    /** Query parameters; a literal '+' stays a plus (Retrofit sends spaces as %20), so phones can be typed as is. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key.replace("+", "%2B"), UTF_8), URLDecoder.decode(value.replace("+", "%2B"), UTF_8));
        }
        return q;
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) throw new Fail(400, "Expected a multipart/form-data body");
        Map<String, Part> parts = new HashMap<>();
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : chunk.substring(0, split));
            if (!name.find()) continue;
            String head = chunk.substring(0, split), content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, type.find() ? type.group(1) : "application/octet-stream",
                    content.getBytes(ISO_8859_1)));
        }
        return parts;
    }

    //</editor-fold>

    //<editor-fold desc="Tokens, codes and users">

    private JsonObject issue(int userId, int platformId, long ttl, String kind) {
        String token = kind + "-" + UUID.randomUUID();
        long expiresIn = System.currentTimeMillis() + ttl;
        tokens.put(token, new Token(userId, platformId, expiresIn, kind));
        return obj("token", token, "expiresIn", expiresIn);
    }

    /** Confirm, password recovery and login answer: cid, accessToken, refreshToken and groupId. */
    private JsonObject userTokens(User u) {
        return obj("cid", u.channelId, "accessToken", issue(u.id, defaultPlatformId, 30 * DAY_MS, "access"),
                "refreshToken", issue(u.id, defaultPlatformId, 90 * DAY_MS, "refresh"), "groupId", u.groupId);
    }

    /** The valid access or app token of the Authorization header ("Bearer <token>"), or null. */
    private Token token(Headers headers) {
        String auth = headers.getFirst("Authorization");
        if (auth == null) return null;
        Token t = tokens.get(auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
        return t == null || t.kind().equals("refresh") || t.expiresIn() <= System.currentTimeMillis() ? null : t;
    }

    private User requireUser(Headers headers) {
        if (headers.getFirst("Authorization") == null) throw new Fail(401, "Please sign in: no Authorization header");
        Token t = token(headers);
        if (t == null || t.userId() == 0) throw new Fail(401, "Please sign in: the token is not a valid user token");
        return users.get(t.userId());
    }

    private void sendCode(String phone, String purpose, int userId, int countryId) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, new Code(purpose, code, userId, countryId));
        lastCodes.put(phone, code);
        System.out.println("[backend stand-in SMS] to " + phone + ": your " + purpose + " code is " + code);
    }

    private void takeCode(String phone, String purpose, String code) {
        Code c = pendingCodes.get(phone);
        if (c == null || !c.purpose().equals(purpose) || code == null || !c.code().equals(code.trim())) {
            throw new Fail(400, "Wrong or expired confirmation code");
        }
        pendingCodes.remove(phone);
    }

    private User userByPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User confirmedUser(String phone) {
        User u = userByPhone(phone);
        if (u == null || !u.confirmed) throw new Fail(404, "No account with the phone number " + phone);
        return u;
    }

    private User pendingUser(String phone, String password) {
        User u = userByPhone(phone);
        if (u == null) throw new Fail(404, "No sign-up with the phone number " + phone);
        if (u.confirmed) throw new Fail(409, "This phone number is already confirmed");
        if (!u.password.equals(password)) throw new Fail(401, "Wrong password for this sign-up");
        return u;
    }

    private JsonObject ownChannel(User u, int channelId) {
        JsonObject ch = channels.get(channelId);
        if (ch == null) throw new Fail(404, "Unknown channel " + channelId);
        if (u.channelId == null || u.channelId != channelId) throw new Fail(403, "Channel " + channelId + " is not yours");
        return ch;
    }

    private User.Vine ownVine(User u, int vineId) {
        return u.vines.stream().filter(v -> v.id == vineId).findFirst().orElseThrow(() -> new Fail(404, "Unknown vine " + vineId));
    }

    //</editor-fold>

    //<editor-fold desc="Entities as JSON">

    private JsonObject platform(int id) {
        JsonObject p = platforms.get(id > 0 ? id : defaultPlatformId);
        if (p == null) throw new Fail(404, "Unknown platform " + id);
        return p;
    }

    private JsonObject video(int id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new Fail(404, "No video with id " + id);
        return v;
    }

    private int rating(int id) {
        if (find("ratings", "id", id) == null) throw new Fail(400, "Unknown rating " + id);
        return id;
    }

    /** Content type 1 = video (not audio-only), 2 = audio (audio or mixed), 0 = all. */
    private static boolean ofType(JsonObject series, int type) {
        boolean audio = series != null && bv(series, "isAudio"), mixed = series != null && bv(series, "isMixed");
        return type == 1 ? !audio : type != 2 || audio || mixed;
    }

    private static String mediaType(JsonObject series) {
        return series == null ? "video" : bv(series, "isAudio") ? "audio" : bv(series, "isMixed") ? "mixed" : "video";
    }

    private JsonObject seriesJson(JsonObject s) {
        return copy(s, "countContent", videos.values().stream().filter(v -> iv(v, "seriesId") == iv(s, "id")).count(),
                "channelName", sv(channels.get(iv(s, "channelId")), "name"));
    }

    private JsonObject videoJson(JsonObject v) {
        return copy(v, "channelName", sv(channels.get(iv(v, "channelId")), "name"), "videoViewsCount", views.get(iv(v, "id")));
    }

    private JsonObject videoInfo(JsonObject v, User user) {
        int id = iv(v, "id");
        return copy(videoJson(v), "series", sv(series.get(iv(v, "seriesId")), "name"),
                "likedUser", user != null && likes.getOrDefault(id, Set.of()).contains(user.id));
    }

    private JsonObject artistJson(JsonObject a, User user) {
        JsonObject ch = channels.get(iv(a, "channelId")).deepCopy(), image = obj("url", sv(a, "image"));
        return obj("channel", ch, "video", videoInfo(video(iv(a, "videoId")), user), "image", image);
    }

    private JsonObject searchItem(JsonObject o, String type, String img, int platformId) {
        JsonObject p = platforms.get(platformId);
        return copy(o, "type", type, "img", img, "platformName", sv(p, "name"), "platformMiniLogoUrl", sv(p, "miniLogoUrl"), "aggregated", false);
    }

    private JsonObject channelItem(JsonObject c) {
        int id = iv(c, "id");
        return copy(searchItem(c, "channel", sv(c, "imageUrl"), iv(c, "platformId")), "channelId", id, "channelName", sv(c, "name"),
                "countContent", series.values().stream().filter(s -> iv(s, "channelId") == id).count(),
                "videoCount", videos.values().stream().filter(v -> iv(v, "channelId") == id).count());
    }

    private JsonObject seriesItem(JsonObject s) {
        JsonObject json = seriesJson(s);
        return copy(searchItem(json, "series", sv(s, "imageUrl"), iv(s, "platformId")), "videoCount", iv(json, "countContent"),
                "mediaType", mediaType(s));
    }

    private JsonObject videoItem(JsonObject v) {
        JsonObject s = series.get(iv(v, "seriesId"));
        return copy(searchItem(videoJson(v), "video", sv(v, "imageUrl"), iv(v, "platformId")), "mediaType", mediaType(s),
                "isAudio", s != null && bv(s, "isAudio"), "isMixed", s != null && bv(s, "isMixed"), "countContent", 0, "videoCount", 0);
    }

    private JsonObject vineJson(User.Vine v) {
        User target = users.get(v.userId);
        int count = target.vines.size();
        return obj("id", v.id, "userId", v.userId, "owner", target.name(), "cause", v.cause, "inviter", v.inviter,
                "platform", pick(platforms.get(v.platformId), "id", "name", "logo"),
                "types", v.types.stream().map(t -> find("vineTypes", "id", t)).collect(Collectors.toList()),
                "vinersCount", String.valueOf(count));
    }

    /** An entry of genders or of a profiles/supporting-data list, or null. */
    private JsonObject lookup(String list, int id) {
        JsonArray a = seed.has(list) ? seed.getAsJsonArray(list) : seed.getAsJsonObject("profileLists").getAsJsonArray(list);
        return list(a).stream().filter(o -> iv(o, "id") == id).findFirst().orElse(null);
    }

    private JsonObject find(String list, String key, int id) {
        return list(list).stream().filter(o -> iv(o, key) == id).findFirst().orElse(null);
    }

    //</editor-fold>

    //<editor-fold desc="JSON helpers">

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject copy(JsonObject source, Object... keysAndValues) {
        JsonObject o = source.deepCopy();
        obj(keysAndValues).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (source.has(k)) o.add(k, source.get(k));
        return o;
    }

    private static JsonObject set(JsonObject o, String key, Object value) {
        o.add(key, GSON.toJsonTree(value));
        return null;
    }

    private static JsonObject items(Stream<JsonObject> items) {
        return items(items.collect(Collectors.toList()));
    }

    private static JsonObject items(List<JsonObject> items) {
        return obj("items", items);
    }

    private static List<JsonObject> page(Stream<JsonObject> all, int limit, int offset) {
        if (limit <= 0 || offset < 0) throw new Fail(400, "limit must be positive and offset not negative");
        return all.skip(offset).limit(limit).collect(Collectors.toList());
    }

    private static boolean has(String text, String search) {
        return search == null || search.trim().isEmpty()
                || text != null && text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static int iv(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String sv(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bv(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static Integer num(JsonObject o, String key) {
        String v = sv(o, key);
        try {
            return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Not a number: " + key);
        }
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        Integer v = num(o, key);
        return v == null ? fallback : v;
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> l = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    private static double positive(JsonObject b) {
        String v = sv(b, "amount");
        try {
            double amount = v == null ? 0 : Double.parseDouble(v);
            if (amount > 0) return amount;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail(400, "amount must be a positive number");
    }

    private static long startMs(JsonObject programme) { return programme.get("startDate").getAsLong() * 1000; }

    private static long endMs(JsonObject programme) { return programme.get("endDate").getAsLong() * 1000; }

    private static boolean sameDay(long ms1, long ms2) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(ms1).atZone(zone).toLocalDate().equals(Instant.ofEpochMilli(ms2).atZone(zone).toLocalDate());
    }

    //</editor-fold>
}
