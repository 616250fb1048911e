/*
 * Tests the video player screens with Robolectric: the swipe player on the artist and channel
 * screens, video details, the platform screen's own player, a details load that fails, and
 * PlayerActivity started by intent. Playback is judged from outside: the player view is visible,
 * FLAG_KEEP_SCREEN_ON is set on the window, and the JW player's first playlist file ends in
 * "/<id>.m3u8". Ads and video ends only happen as run() advances the main looper's clock, so run
 * replaces waitFor wherever delayed events must fire. Touches go straight to
 * SwipeFramelayout.onInterceptTouchEvent, and the backend's view, like and flag counters confirm
 * what the screens sent.
 */
package com.dorrinia.bigmachinetv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.PlayerActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.PlatformContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.videodetails.VideoDetailsFragment;
import com.dorrinia.bigmachinetv.presentation.views.SwipeFramelayout;
import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

public class PlayerTest extends AppTestBase {

    /** Job 1: the swipe player on the artist screen (tap) and on the channel screen (ads, swipes, views). */
    @Test
    public void swipePlayerPlaysAdsSwipesGoesFullscreenAndCountsViews() {
        MainActivity main = launch();
        waitForFragment(main, HomeFragment.class);
        // Clicking rlMain on the home screen leads to the artist screen.
        click(main.findViewById(android.R.id.content), R.id.rlMain);
        ArtistGlobalActivity artists = follow(main, ArtistGlobalActivity.class);
        PlayerSwipeModule artistPlayer = (PlayerSwipeModule) childById(artists, R.id.player_artist);
        run("artist video", () -> playing(artistPlayer, 1001));

        // A tap on the artist player goes fullscreen: the toolbar container is hidden and
        // FLAG_FULLSCREEN is set on the window.
        tap(artistPlayer);
        run("fullscreen", () -> artists.findViewById(R.id.container_toolbar).getVisibility() == View.GONE);
        assertTrue(artistPlayer.isPlayerFullScreen());
        assertTrue((artists.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // While fullscreen, a second tap leads on to ChannelGlobalActivity.
        tap(artistPlayer);
        ChannelGlobalActivity channel = follow(artists, ChannelGlobalActivity.class);
        PlayerSwipeModule player = (PlayerSwipeModule) childById(channel, R.id.player_artist);
        View countdown = player.getView().findViewById(R.id.player_ads_time);
        run("ad countdown", () -> countdown.getVisibility() == View.VISIBLE);
        ViewGroup frame = (ViewGroup) countdown.getParent();
        // The countdown and the ad container share one parent. A higher child index means the
        // countdown is drawn after, and so over, the ad.
        assertTrue("drawn over the ad", frame.indexOfChild(countdown) > frame.indexOfChild(player.getView().findViewById(R.id.player_ads_container)));
        assertEquals("Ad ends in 2 s", text(player.getView(), R.id.player_ads_time));
        assertTrue(channel.findViewById(R.id.search_top_layout).isShown());
        assertClearOfTopBars(channel, countdown);
        // The video surface stays hidden while the ad plays.
        assertEquals(View.GONE, player.getPlayerView().getVisibility());
        run("first video after its ad", () -> playing(player, 1001));
        assertEquals(View.GONE, countdown.getVisibility());

        // Counts are taken before swiping, so the later checks compare against this baseline.
        int viewsLast = backend.viewCount(1040);
        int viewsFirst = backend.viewCount(1001);
        // A right swipe, from x 100 to 500, goes to the previous video. From the first video it
        // wraps to the last one, 1040, and shows an ad again first.
        swipe(player, true);
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.player_ads_container).getVisibility());
        run("previous wraps to the last video", () -> playing(player, 1040));
        swipe(player, false);
        run("next wraps to the first video", () -> playing(player, 1001));
        // Leaving 1040 before it ended counted no view for it.
        assertEquals(viewsLast, backend.viewCount(1040));

        // The first video counts one view only once it plays to its end. The player then moves on
        // to 1002, and the count stays at the baseline plus one rather than being counted twice.
        run("first video counted", () -> backend.viewCount(1001) == viewsFirst + 1);
        run("next video after the end", () -> playing(player, 1002));
        assertEquals(viewsFirst + 1, backend.viewCount(1001));
    }

    /** Job 2: details of a video opened from the platform's list; the "others" strip plays another in place. */
    @Test
    public void videoDetailsShowInfoAndPlayOthersInPlace() {
        VideoDetailsActivity details = openDetailsFromPlatform();
        VideoDetailsFragment fragment = waitForFragment(details, VideoDetailsFragment.class);
        View root = fragment.getView();
        // The view count is shown shortened, as "15K".
        run("details", () -> text(root, R.id.txtCountViews).equals("15K"));
        assertEquals("Maya Stone - Midnight Songs (episode 1)", text(root, R.id.txtBackSearch));
        assertEquals(View.GONE, root.findViewById(R.id.fragment_list_pb).getVisibility());
        assertEquals("Episode 1 of Midnight Songs.", text(root, R.id.txtContent));
        RecyclerView others = root.findViewById(R.id.rvVideo);
        // Both items must be in the adapter and laid out as children, so that
        // findViewHolderForAdapterPosition(0) returns a holder.
        run("others strip", () -> others.getAdapter().getItemCount() == 2 && others.getChildCount() == 2);

        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        run("other video's details", () -> text(root, R.id.txtCountViews).equals("174"));
        assertEquals("Ivy Marsh - Midnight Songs (episode 2)", text(root, R.id.txtBackSearch));
        run("other video plays in place", () -> playing(fragment.getPlayerSwipeModule(), 1002));
        // No activity was started, so the other video played inside this screen.
        assertTrue(shadowOf(details).getNextStartedActivity() == null);
    }

    /** The platform screen's own player, after log-in: its first fixed video plays, with no error. */
    @Test
    public void platformScreenPlayerPlaysItsVideos() throws Exception {
        MainActivity main = openPlatform();
        PlayerSwipeModule player = (PlayerSwipeModule) childById(main, R.id.player);
        run("first fixed video", () -> playing(player, 20601));
        // No toast at all means the player raised no error.
        assertEquals(null, lastToast());
    }

    /** Details whose loads fail leave no spinner turning. */
    @Test
    public void videoDetailsLoadFailureHidesSpinner() {
        MainActivity main = launch();
        RecyclerView list = platformContentList(main);
        // The backend is stopped after the list has loaded, so only the details requests fail.
        backend.stop();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoDetailsActivity details = follow(main, VideoDetailsActivity.class);
        View root = waitForFragment(details, VideoDetailsFragment.class).getView();
        run("spinner hidden after the failed loads", () -> root.findViewById(R.id.fragment_list_pb).getVisibility() == View.GONE);
        // The failure is reported with the no_internet toast.
        assertEquals(context().getString(R.string.no_internet), lastToast());
    }

    /** Job 3: the player screen started by intent: ad, video, like, flags and prices. */
    @Test
    public void playerScreenPlaysAfterAdLikesFlagsAndShowsPrices() throws Exception {
        logInSeededUser();
        VideoModel model = new VideoModel();
        // Only the id and name come in the intent; the price and the episode text shown below come
        // from the screen's own loads.
        model.setId(1001);
        model.setName("Midnight Songs, part 1");
        PlayerActivity activity = launch(PlayerActivity.class,
                new Intent(context(), PlayerActivity.class).putExtra(PlayerActivity.ARG_VIDEO_MODEL, model));
        View root = current(activity).getView();
        waitFor("video info", () -> shows(root, "Midnight Songs (episode 1)"));
        // Prices are shown with two decimals and the "PVC" suffix.
        assertEquals("4.00 PVC", text(root, R.id.palyer_tv_price_per_rent_pvc));
        assertEquals("10.00 PVC", text(root, R.id.palyer_tv_price_per_buy));
        assertEquals(View.VISIBLE, root.findViewById(R.id.player_ads_container).getVisibility());
        assertEquals("Ad ends in 2 s", text(root, R.id.player_ads_time));
        assertClearOfTopBars(activity, root.findViewById(R.id.player_ads_time));

        JWPlayerView jw = root.findViewById(R.id.player_jwp);
        run("video after its ad", () -> keepsScreenOn(activity) && file(jw).endsWith("/1001.m3u8"));
        assertEquals(View.GONE, root.findViewById(R.id.player_ads_container).getVisibility());

        click(root, R.id.player_iv_like);
        run("like stored", () -> backend.likeCount(1001) == 1);
        // After one like the button stops being clickable, so a second like cannot be sent.
        assertFalse(root.findViewById(R.id.player_iv_like).isClickable());

        click(root, R.id.player_iv_flag);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Flag ids are the index plus one: indices 0 and 2 are stored as 1 and 3.
        dialog.setSelectedIndices(new Integer[]{0, 2});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        run("flags stored", () -> backend.flags(1001).equals(Arrays.asList(1, 3)));
    }

    private VideoDetailsActivity openDetailsFromPlatform() {
        MainActivity main = launch();
        platformContentList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(main, VideoDetailsActivity.class);
    }

    private RecyclerView platformContentList(MainActivity main) {
        waitForFragment(main, HomeFragment.class);
        click(main.findViewById(android.R.id.content), R.id.slide_tv_platform_name);
        PlatformFragment platform = waitForFragment(main, PlatformFragment.class);
        // The content fragment may not exist yet, or may have no view. The wait also needs adapter
        // items and laid-out rows before a row can be clicked.
        run("content list", () -> content(platform) != null && content(platform).getSeriesAdapter().getItemCount() > 0
                && content(platform).getView().<RecyclerView>findViewById(R.id.series_rv).getChildCount() > 0);
        return content(platform).getView().findViewById(R.id.series_rv);
    }

    private static PlatformContentSeriesFragment content(PlatformFragment platform) {
        // Returns the first child of the right type that already has a view, or null while there
        // is none.
        for (Fragment f : platform.getChildFragmentManager().getFragments()) {
            if (f instanceof PlatformContentSeriesFragment && f.getView() != null) {
                return (PlatformContentSeriesFragment) f;
            }
        }
        return null;
    }

    private static Fragment childById(FragmentActivity activity, int id) {
        // The current fragment and its view must exist before its child fragment manager is
        // searched.
        waitFor("player", () -> current(activity) != null && current(activity).getView() != null);
        return current(activity).getChildFragmentManager().findFragmentById(id);
    }

    /** The view shows in the window below or beside each top bar that is shown, not under it. */
    private static void assertClearOfTopBars(Activity activity, View view) {
        // A hidden or zero-height view would never intersect a bar, so visibility and height are
        // required first.
        assertTrue(view.isShown() && view.getHeight() > 0);
        for (int id : new int[]{R.id.toolbar, R.id.search_top_layout}) {
            View bar = activity.findViewById(id);
            // Bars that are not shown are exempt. Rect.intersects needs a real overlap, so edges
            // that only touch pass.
            assertFalse("under " + activity.getResources().getResourceEntryName(id), bar.isShown() && Rect.intersects(windowRect(bar), windowRect(view)));
        }
    }

    private static Rect windowRect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at window position (0, 120) that is 1080 by 60 gives Rect(0, 120,
        // 1080, 180).
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean playing(PlayerSwipeModule player, int videoId) {
        return player.getPlayerView().getVisibility() == View.VISIBLE && keepsScreenOn(player.getActivity())
                && file(player.getPlayerView()).endsWith("/" + videoId + ".m3u8");
    }

    private static boolean keepsScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String file(JWPlayerView jw) {
        // An empty playlist gives "", so endsWith fails without throwing.
        return jw.getPlaylist().isEmpty() ? "" : String.valueOf(jw.getPlaylist().get(0).getFile());
    }

    /** The gesture as the player's frame sees it while the player surface holds the touch. */
    private static void swipe(PlayerSwipeModule player, boolean right) {
        // Right goes from 100 to 500 and left from 500 to 100, always at y 200.
        touch(player, right ? 100 : 500, right ? 500 : 100);
    }

    private static void tap(PlayerSwipeModule player) {
        // Equal start and end x means no move event, so the gesture is a tap.
        touch(player, 300, 300);
    }

    private static void touch(PlayerSwipeModule player, float fromX, float toX) {
        SwipeFramelayout frame = (SwipeFramelayout) player.getView();
        long down = SystemClock.uptimeMillis();
        send(frame, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        // The move lands halfway, so 100 to 500 moves through 300. Events are 0, 20 and 40 ms
        // after the down event.
        if (fromX != toX) {
            send(frame, MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        }
        send(frame, MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 200, 0));
        idle();
    }

    private static void send(SwipeFramelayout frame, MotionEvent event) {
        // The return value is ignored. The event is recycled once delivered because obtain takes
        // it from a shared pool.
        frame.onInterceptTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper and its clock (the player and ad stand-ins post delayed events) until done. */
    private static void run(String what, BooleanSupplier done) {
        // The deadline is 15 s of wall time. Each loop advances the looper's clock by 20 ms and
        // sleeps 2 ms so other threads can progress.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // idleFor moves Robolectric's clock, so a delayed event such as the 2 s ad countdown
            // fires after about 100 loops (2000 / 20).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
