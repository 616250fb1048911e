// Backend stand-in (stubs/backend), for tests and local runs; not part of the app: a user account held by BackendStandIn,
// seeded from backend-seed.json or created by sign-up. Tests read it through BackendStandIn.user(phone).
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class User {
    public int id;
    public String phone, password, firstName, lastName, email, zipCode, bDate;
    public int countryId, districtId, cityId;
    /** A list question's id, or 0 with {@link #ownSecretQuestion} set. */
    public int secretQuestionId;
    public String ownSecretQuestion, secretAnswer;
    public boolean confirmed;
    public Integer channelId;
    public int groupId = 1;
    public double balanceAmount, virtualAmount, holdedAmount;
    /** Keys as POST profiles/about sends them: genderId, birthday, height, heightUnitId, weightId, ... */
    public JsonObject about = new JsonObject();
    /** {id, name, yearStart, yearEnd} */
    public List<JsonObject> jobs = new ArrayList<>();
    /** {id, typeId (1-5 fixed slots, 6 other), name, year}; the five fixed slots always exist. */
    public List<JsonObject> educations = new ArrayList<>();
    /** This user's vines (people in their network). */
    public List<Vine> vines = new ArrayList<>();

    public String name() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public static class Vine {
        public int id;
        /** The user this vine points at (gifts go to them). */
        public int userId;
        public int platformId;
        public String cause, inviter;
        public List<Integer> types = new ArrayList<>();
    }
}
