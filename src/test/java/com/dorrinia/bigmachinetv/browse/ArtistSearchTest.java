/*
 * Robolectric tests for the artist screen, platform switching and search, each driven from app
 * start or the platform screen. Each test follows the activities the app starts, waits for lists
 * to show named items, and checks the extras of the started intents. Shared steps come from
 * BrowseTest's static helpers (list, tab, tap) and from the base class. The selected platform is
 * global state in Constants. A search result from another platform changes it, so the @After
 * method puts it back to the native platform before the next test.
 */
package com.dorrinia.bigmachinetv.browse;

import static com.dorrinia.bigmachinetv.browse.BrowseTest.list;
import static com.dorrinia.bigmachinetv.browse.BrowseTest.tab;
import static com.dorrinia.bigmachinetv.browse.BrowseTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.artist.ArtistsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.artist.ArtistsGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channelfragment.PlatformContentChannelFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchAllFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchChannelsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchVideoFragment;
import com.dorrinia.bigmachinetv.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Artists, switching platform and search, on the same phone-sized screen as BrowseTest. */
@Config(qualifiers = "w360dp-h760dp")
public class ArtistSearchTest extends AppTestBase {

    /**
     * The second featured artist (position 1) opens an artist screen on the home platform. There
     * the back-to-platform link stays hidden; in switchPlatformFromSideMenuAndBack it only shows
     * on another platform.
     */
    @Test
    public void artistFromHomeWithGridAndUpdatePrompt() {
        ArtistsGlobalFragment screen = waitForFragment(openArtist(1), ArtistsGlobalFragment.class);
        // The presenter behind the swipe player is cast so the test can read the video it
        // currently holds.
        PlayerSwipeModulePresentor player = (PlayerSwipeModulePresentor) screen.getPlayerSwipeModule().getPresenter();
        // The null check comes first because the player has no current video until its data
        // arrives.
        waitFor("the tapped artist in the player", () -> player.getCurrentVideoInfoModel() != null
                && "Second Letters, part 1".equals(player.getCurrentVideoInfoModel().getName()));
        RecyclerView grid = list(screen, ArtistsFragment.class, R.id.search_all);
        waitFor("the platform's artists", () -> shows(grid, "Maya Stone Live"));
        assertEquals(View.GONE, screen.getView().findViewById(R.id.txt_back_to_platform).getVisibility());
        // "All series" turns to the platform's video series
        tab(screen, R.id.tabSeries);
        // Page 1 of the pager is the series page, so the tab press must have moved it from the
        // artists page.
        assertEquals(1, ((ViewPager) screen.getView().findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView series = list(screen, PlatformContentChannelFragment.class, R.id.chanel_rv);
        // "Midnight Songs" is a video series and "Open Tapes" an album in BrowseTest, so this
        // checks that the page lists video series and leaves albums out.
        waitFor("the platform's series", () -> shows(series, "Midnight Songs") && !shows(series, "Open Tapes"));
        // The update prompt opens on its own at some point during the flow, so the test waits for
        // it rather than checking once.
        waitFor("update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The version label is looked up inside the dialog's content view, because it is part of
        // the prompt's own layout.
        assertEquals("0.7", text(prompt.findViewById(android.R.id.content), R.id.vTvAvailableVersion));
    }

    /**
     * Leaves the home platform through the side menu, browses the other platform, then returns
     * with the back link.
     */
    @Test
    public void switchPlatformFromSideMenuAndBack() throws Exception {
        MainActivity activity = openPlatform();
        // This is the same swipe BrowseTest makes before tapping an entry of slideView.
        activity.onSwipeTop();
        click(activity.findViewById(R.id.slideView), R.id.slide_tv_other_platform);
        ArtistGlobalActivity home = follow(activity, ArtistGlobalActivity.class);
        ArtistsGlobalFragment screen = waitForFragment(home, ArtistsGlobalFragment.class);
        assertTrue("other platforms panel open", screen.isOtherPlatformsOpened());
        // The platforms list is a child fragment found by its tag, so it is read with the
        // single-fragment overload of list.
        Fragment platforms = screen.getChildFragmentManager().findFragmentByTag("platforms_fragment");
        RecyclerView others = list(platforms, R.id.platforms_rv);
        // Exactly two other platforms are expected, and both must be shown before the first one is
        // tapped.
        waitFor("the other platforms", () -> others.getAdapter().getItemCount() == 2
                && shows(others, "Harbour Sounds") && shows(others, "Northfield Stage"));
        tap(others, 0);
        // Choosing a platform finishes the current artist activity and starts a new one, which is
        // then followed from it.
        assertTrue(home.isFinishing());
        ArtistGlobalActivity harbour = follow(home, ArtistGlobalActivity.class);
        ArtistsGlobalFragment other = waitForFragment(harbour, ArtistsGlobalFragment.class);
        RecyclerView grid = list(other, ArtistsFragment.class, R.id.search_all);
        // The other platform has three artists, against the home platform's grid.
        waitFor("that platform's artists", () -> grid.getAdapter().getItemCount() == 3 && shows(grid, "Tidewater Jazz"));
        PlayerSwipeModulePresentor player = (PlayerSwipeModulePresentor) other.getPlayerSwipeModule().getPresenter();
        waitFor("its featured artist in the player", () -> player.getCurrentVideoInfoModel() != null
                && "Open Songs, part 1".equals(player.getCurrentVideoInfoModel().getName()));

        // The "series on platform" link moves the pager to page 1, the same page the series tab
        // opens.
        click(other.getView(), R.id.txt_series_on_platform);
        assertEquals(1, ((ViewPager) other.getView().findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView series = list(other, PlatformContentChannelFragment.class, R.id.chanel_rv);
        waitFor("that platform's series", () -> series.getAdapter().getItemCount() == 2 && shows(series, "Electric Journeys"));

        // The way back to the home platform.
        assertEquals("Back to Lantern TV", text(other.getView(), R.id.txt_back_to_platform));
        // The way back starts again from the harbour activity, and the home grid must show the
        // home platform's artist once more.
        click(other.getView(), R.id.txt_back_to_platform);
        ArtistsGlobalFragment back = waitForFragment(follow(harbour, ArtistGlobalActivity.class), ArtistsGlobalFragment.class);
        RecyclerView homeGrid = list(back, ArtistsFragment.class, R.id.search_all);
        waitFor("the home platform's artists", () -> shows(homeGrid, "Rowan Hale Music"));
        assertEquals(View.GONE, back.getView().findViewById(R.id.txt_back_to_platform).getVisibility());
    }

    /**
     * A query typed on the platform screen opens search, and each result tab lists its own share
     * of the matches.
     */
    @Test
    public void searchFieldListsMatchesInTabsAndOpensThem() throws Exception {
        MainActivity activity = openPlatform();
        EditText field = activity.findViewById(R.id.search_et_top);
        assertTrue(field.isShown());
        field.setText("harbour");
        // The search action on the keyboard is what moves the query from the top field to
        // SearchActivity.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity search = follow(activity, SearchActivity.class);
        SearchGlobalFragment screen = waitForFragment(search, SearchGlobalFragment.class);
        // The new screen's field must hold the same query it was opened with.
        assertEquals("harbour", text(screen.getView(), R.id.search_et));
        // The main looper's clock is moved on 500 ms so the delayed search task runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen searches half a second after it opens
        RecyclerView all = list(screen, SearchAllFragment.class, R.id.search_all);
        // The four matches in "All" are the sum of the other tabs: one channel, one series and two
        // videos.
        waitFor("all matches", () -> all.getAdapter().getItemCount() == 4 && shows(all, "Harbour Folk")
                && shows(all, "Harbour Stories") && shows(all, "Harbour Stories, part 2"));
        tab(screen, R.id.tabChannels);
        RecyclerView channels = list(screen, SearchChannelsFragment.class, R.id.search_all);
        waitFor("matching channels", () -> channels.getAdapter().getItemCount() == 1 && shows(channels, "Harbour Folk"));
        tab(screen, R.id.tabSeries);
        RecyclerView series = list(screen, SearchSeriesFragment.class, R.id.search_all);
        waitFor("matching series", () -> series.getAdapter().getItemCount() == 1 && shows(series, "Harbour Stories"));
        tab(screen, R.id.tabVideo);
        RecyclerView videos = list(screen, SearchVideoFragment.class, R.id.search_all);
        waitFor("matching videos", () -> videos.getAdapter().getItemCount() == 2 && shows(videos, "Harbour Stories, part 1"));

        // A result of this platform opens its screen; one of another platform switches to it first.
        tap(videos, 1);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        VideoModel opened = (VideoModel) video.getSerializableExtra("videoModel");
        // The id, platform, channel and series are joined into one string so a single assert
        // checks all four. Platform 1 here differs from platform 2 of the channel below.
        assertEquals("1040 1 11 117", opened.getId() + " " + opened.getPlatformId() + " " + opened.getChannelId() + " " + opened.getSeriesId());
        tap(channels, 0);
        Intent channel = shadowOf(search).getNextStartedActivity(); // the last one started
        assertEquals(ChannelGlobalActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Harbour Folk", channel.getStringExtra("channelName"));
        // The channel belongs to platform 2, so both the channel screen and the artist screen
        // carry 2.
        assertEquals(2, channel.getIntExtra("platformId", 0));
        Intent artists = shadowOf(search).getNextStartedActivity(); // under it, the other platform's start
        assertEquals(ArtistGlobalActivity.class.getName(), artists.getComponent().getClassName());
        assertEquals(2, artists.getIntExtra("platformId", 0));
        // The global platform id is already 2 when the test ends; the @After method resets it.
        assertEquals(2, (int) Constants.getPlatformId());
        // Opening a result on another platform also finishes the search activity.
        assertTrue(search.isFinishing());
    }

    /**
     * The toolbar search icon opens search with no query, and a query with no match shows the
     * empty text.
     */
    @Test
    public void searchIconOpensEmptySearchAndNoMatchShowsEmptyText() throws Exception {
        ArtistGlobalActivity artist = openArtist(0);
        assertTrue(artist.findViewById(R.id.search_top_layout).isShown());
        click(artist.findViewById(R.id.container_toolbar), R.id.search_top_layout);
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so it
        // is still there to follow afterwards.
        waitFor("search opened", () -> shadowOf(artist).peekNextStartedActivity() != null);
        assertFalse("the icon has no text to hand on", shadowOf(artist).peekNextStartedActivity().hasExtra("search"));
        SearchActivity search = follow(artist, SearchActivity.class);
        SearchGlobalFragment screen = waitForFragment(search, SearchGlobalFragment.class);
        EditText field = screen.getView().findViewById(R.id.search_et);
        assertEquals("", field.getText().toString());
        field.setText("no such thing");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView all = list(screen, SearchAllFragment.class, R.id.search_all);
        // The empty text is a sibling of the list, found through the list's parent view.
        View empty = ((View) all.getParent()).findViewById(R.id.fragment_list_empty_txt);
        waitFor("the empty text", () -> empty.isShown());
        assertEquals("No items yet", ((TextView) empty).getText().toString());
        // A search with no match leaves the adapter with zero items; the empty text alone is not
        // enough.
        assertEquals(0, all.getAdapter().getItemCount());
    }

    @After
    public void homePlatform() {
        // Setting it back here keeps a platform switch in one test from carrying into the next
        // test.
        Constants.setPlatformId(Constants.PLATFORM_ID_NATIVE);
    }

    /** From the start: a featured artist in the home screen's list. */
    private ArtistGlobalActivity openArtist(int position) {
        MainActivity activity = launch();
        HomeFragment home = waitForFragment(activity, HomeFragment.class);
        RecyclerView featured = home.getView().findViewById(R.id.home_recycler_view);
        // The home list must hold four featured artists, so positions 0 to 3 can be tapped.
        waitFor("featured artists", () -> featured.getAdapter().getItemCount() == 4);
        tap(featured, position);
        return follow(activity, ArtistGlobalActivity.class);
    }
}
