/*
 * Robolectric tests for browsing a platform: its tabbed content, a channel screen and a series'
 * videos. Each opens a screen, waits for lists to show named items, taps items and checks the
 * intents that follow. The static helpers at the end are also used by ArtistSearchTest. select,
 * tab and tap idle the main thread after clicking, so work posted by the click runs before the
 * next assertion. The list overloads find a RecyclerView by id inside a fragment or one of its
 * child fragments.
 */
package com.dorrinia.bigmachinetv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideosDetailesActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelVideoFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.listchannels.ContentListChannelsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.ContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.PlatformContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.videodetails.VideosDetailsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A phone-sized screen, so that whole grid items fit under the player and scrolling reaches the end of a page. */
@Config(qualifiers = "w360dp-h760dp")
public class BrowseTest extends AppTestBase {

    @Test
    public void platformContentFromSideMenu() throws Exception {
        MainActivity activity = openPlatform();
        // The fragment shown before the menu is kept so the wait can tell a newly opened
        // PlatformFragment from one already shown.
        Fragment first = current(activity);
        activity.onSwipeTop();
        click(activity.findViewById(R.id.slideView), R.id.slide_tv_platform_name);
        waitFor("platform screen from the menu", () -> current(activity) instanceof PlatformFragment && current(activity) != first);
        PlatformFragment platform = (PlatformFragment) current(activity);
        TabLayout tabs = platform.getView().findViewById(R.id.channels_tl_titles);
        ViewPager pager = platform.getView().findViewById(R.id.channels_vp);
        // Tab titles are joined with "|" so the order and text of all four tabs are checked in one
        // assert.
        assertEquals("Content|Series|Albums|Channels", titles(tabs));

        // Content: the platform's videos, 25 a page; scrolling to the end loads the next page.
        RecyclerView content = list(platform, PlatformContentSeriesFragment.class, R.id.series_rv);
        waitFor("first page of content", () -> shows(content, "Midnight Songs, part 1"));
        // One page holds 25 videos.
        assertEquals(25, content.getAdapter().getItemCount());
        // Scrolling to 24, the last item of page one, makes the screen load page two, which brings
        // the count to 50.
        content.scrollToPosition(24);
        waitFor("second page of content", () -> content.getAdapter().getItemCount() == 50);
        content.scrollToPosition(49);
        waitFor("last video shown", () -> shows(content, "Little Lights, part 3"));

        // Series and albums: the platform's video series and its audio or mixed series.
        select(tabs, 1);
        assertEquals(1, pager.getCurrentItem());
        // The series and albums pages are taken by their index in the child fragment list, so this
        // relies on that list's order.
        RecyclerView series = list(platform.getChildFragmentManager().getFragments().get(2), R.id.chanel_rv);
        RecyclerView albums = list(platform.getChildFragmentManager().getFragments().get(3), R.id.chanel_rv);
        waitFor("series", () -> shows(series, "Midnight Songs") && series.getAdapter().getItemCount() == 15);
        waitFor("albums", () -> shows(albums, "Open Tapes") && albums.getAdapter().getItemCount() == 8);
        // Series show 15 items after the first load; scrolling to the last one, 14, adds one more,
        // which makes 16.
        series.scrollToPosition(14);
        waitFor("last video series", () -> series.getAdapter().getItemCount() == 16);

        // Channels
        select(tabs, 3);
        // Index 3 of the tab strip is the Channels tab, the last of the four.
        RecyclerView channels = list(platform, ContentListChannelsFragment.class, R.id.list_channel_rv);
        waitFor("channels", () -> shows(channels, "Rowan Hale Music"));

        // A video opens its details, a channel its screen, a series its videos.
        tap(content, 45);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1046, ((VideoModel) video.getSerializableExtra("videoModel")).getId());
        tap(channels, 0);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelGlobalActivity.class.getName(), channel.getComponent().getClassName());
        // Channel 11 is the first channel in the list, and the same channel that openChannel opens
        // below.
        assertEquals(11, channel.getIntExtra("channelId", 0));
        tap(series, 0);
        // A series does not start an activity; its videos open as a fragment inside the same
        // activity.
        ContentSeriesFragment videos = waitForFragment(activity, ContentSeriesFragment.class);
        RecyclerView seriesVideos = list(videos, R.id.series_rv);
        waitFor("videos of the series", () -> shows(seriesVideos, "Midnight Songs, part 3"));
        tap(seriesVideos, 1);
        // The second video of the series is 1002, which is also second in the channel's player
        // list below.
        assertEquals(1002, ((VideoModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("videoModel")).getId());
    }

    @Test
    public void channelWithSeriesVideosAndPlayer() throws Exception {
        ChannelGlobalFragment screen = openChannel();
        // The header shows the name of the channel that was tapped.
        assertEquals("Rowan Hale Music", text(screen.getView(), R.id.txtBackSearch));
        ViewPager pager = screen.getView().findViewById(R.id.viewpager);
        // Page 1 is the videos tab and page 0 the series tab, so the channel screen opens on
        // videos.
        assertEquals("opens on the videos tab", 1, pager.getCurrentItem());
        RecyclerView videos = list(screen, ChannelVideoFragment.class, R.id.search_all);
        waitFor("the channel's videos", () -> videos.getAdapter().getItemCount() == 7 && shows(videos, "Midnight Songs, part 1"));
        // The player must hold exactly the channel's seven videos in this order, the same count
        // the list shows.
        waitFor("the channel's videos in the player", () -> Arrays.asList(1001, 1002, 1003, 1023, 1024, 1039, 1040)
                .equals(((PlayerSwipeModulePresentor) screen.getPlayerSwipeModule().getPresenter()).getVideoIds()));
        tab(screen, R.id.tabSeries);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView series = list(screen, ChannelSeriesFragment.class, R.id.search_all);
        waitFor("the channel's series", () -> series.getAdapter().getItemCount() == 3 && shows(series, "Harbour Stories"));
        tap(videos, 0);
        Intent video = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        VideoModel opened = (VideoModel) video.getSerializableExtra("videoModel");
        // The opened video is 1001, in channel 11 and series 101.
        assertEquals("1001 11 101", opened.getId() + " " + opened.getChannelId() + " " + opened.getSeriesId());
    }

    @Test
    public void seriesVideosOpenOne() throws Exception {
        ChannelGlobalFragment channel = openChannel();
        tab(channel, R.id.tabSeries);
        RecyclerView series = list(channel, ChannelSeriesFragment.class, R.id.search_all);
        waitFor("the channel's series", () -> shows(series, "Northern Echoes"));
        // Position 1 of the series list is "Northern Echoes", whose screen is checked by name
        // below.
        tap(series, 1);
        VideosDetailesActivity details = follow(channel.getActivity(), VideosDetailesActivity.class);
        VideosDetailsFragment screen = waitForFragment(details, VideosDetailsFragment.class);
        assertEquals("Northern Echoes", text(screen.getView(), R.id.txtBackSearch));
        RecyclerView videos = list(screen, R.id.search_all);
        waitFor("the series' videos", () -> videos.getAdapter().getItemCount() == 2 && shows(videos, "Northern Echoes, part 2"));
        // The player holds only the two videos of this series, 1023 and 1024, out of the channel's
        // seven.
        assertEquals(Arrays.asList(1023, 1024), ((PlayerSwipeModulePresentor) screen.getPlayerSwipeModule().getPresenter()).getVideoIds());
        tap(videos, 1);
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        VideoModel opened = (VideoModel) video.getSerializableExtra("videoModel");
        // The second video of the series is 1024, in the same channel 11 and in series 109.
        assertEquals("1024 11 109", opened.getId() + " " + opened.getChannelId() + " " + opened.getSeriesId());
    }

    /** From the start, with the seeded user: the platform's content, its Channels tab, the first channel. */
    private ChannelGlobalFragment openChannel() throws Exception {
        MainActivity activity = openPlatform();
        PlatformFragment platform = (PlatformFragment) current(activity);
        // Tab 3 of the strip is Channels, the same tab platformContentFromSideMenu opens.
        select(platform.getView().findViewById(R.id.channels_tl_titles), 3);
        RecyclerView channels = list(platform, ContentListChannelsFragment.class, R.id.list_channel_rv);
        waitFor("channels", () -> shows(channels, "Rowan Hale Music"));
        tap(channels, 0);
        return waitForFragment(follow(activity, ChannelGlobalActivity.class), ChannelGlobalFragment.class);
    }

    private static String titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into the word "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return String.join("|", titles);
    }

    static void select(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    /** A tap on a TabView of a tab strip. */
    static void tab(Fragment screen, int id) {
        // The click lands on the rlMain view inside the view with the given id, and that view is
        // looked up in the fragment's own view.
        click(screen.getView().findViewById(id), R.id.rlMain);
    }

    static RecyclerView list(Fragment host, Class<? extends Fragment> page, int id) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Classes are compared exactly, so a subclass does not match; the first child of that
            // class wins.
            if (f.getClass() == page) {
                return list(f, id);
            }
        }
        // Failing here with the page's name is clearer than a later NullPointerException on a
        // missing list.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    static RecyclerView list(Fragment fragment, int id) {
        // The generic findViewById is cast to RecyclerView by the return type; a wrong id gives
        // null here, and the error appears only later.
        return fragment.getView().findViewById(id);
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first makes the adapter bind a view for the position, so a holder can exist.
        list.scrollToPosition(position);
        idle();
        // The holder is null when the position is not laid out, for example when it is past the
        // end of the adapter.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no item shown at " + position, holder != null);
        holder.itemView.performClick();
        // Idling after the click lets the app start an activity or swap a fragment before the
        // caller checks for it.
        idle();
    }
}
