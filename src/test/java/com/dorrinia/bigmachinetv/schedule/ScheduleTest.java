/*
 * Covers the schedule for all channels and for one channel, each with All, Calendar and Today tabs
 * at positions 0, 1 and 2, plus paging and search. openSchedule goes from the home screen through
 * the side menu's platform name to the platform screen's Schedule item. page selects a tab and
 * returns its page view. pickDate drives the date and then the time dialog that the Calendar tab
 * opens. Expectations are worked out from the current clock, using the seed's four six-hour
 * programmes a day, so they hold at any hour. rows counts adapter items, so counts include rows
 * that are not laid out.
 */
package com.dorrinia.bigmachinetv.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleAllFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleCalendarFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleGeneralFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleTodayFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel.ScheduleChannelCalendarFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel.ScheduleChannelGeneralFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel.ScheduleChannelShowAllFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel.ScheduleChannelTodayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ScheduleTest extends AppTestBase {

    /** Every seeded channel plays these four six-hour programmes a day, from midnight. */
    private static final String[] SLOTS = {"Overnight", "Breakfast", "Afternoon Live", "Evening Show"};
    /** Channels with a schedule in the seed; the list pages 15 at a time. */
    private static final int CHANNELS = 16;

    @Test
    public void allChannelsTodayCalendarAllSearchAndPaging() {
        MainActivity activity = launch();
        ScheduleGeneralFragment general = openSchedule(activity);
        // Each programme lasts six hours from midnight, so hour / 6 gives the index of the one on
        // air; at 14:00 that is 2, "Afternoon Live".
        int slot = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 6;

        // Today: the programme on air now, under today's date
        View today = page(general, ScheduleTodayFragment.class, 2);
        // The first page holds 15 channels, one row each.
        waitFor("today's list", () -> rows(today) == 15);
        assertEquals(day(Calendar.getInstance()), text(today, R.id.schedule_list_tv_date_screen));
        assertTrue(shows(today, "Rowan Hale Music " + SLOTS[slot]));

        // Calendar: nothing until a date is picked, then that day from the picked time: late, only the last
        // programme is left (no Next); then another day, from a morning slot other than now (Now and Next)
        View calendar = page(general, ScheduleCalendarFragment.class, 1);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.schedule_calendar_choose_date).getVisibility());
        assertEquals(0, rows(calendar));
        Calendar late = Calendar.getInstance();
        late.add(Calendar.DAY_OF_MONTH, 1);
        // 19:00 falls in the last slot, so the Evening Show is listed and nothing comes after it,
        // which hides the Next marker on the first row.
        pickDate(general, late, 19);
        waitFor("late calendar list", () -> rows(calendar) == 15 && shows(calendar, "Rowan Hale Music Evening Show"));
        assertEquals(View.GONE, firstRow(calendar).findViewById(R.id.schedule_vv_next).getVisibility());
        // The result is 0, 1 or 2 and always differs from slot; at 14:00 slot 2 gives 0, and the
        // hour other * 6 + 1 picks 01:00, inside that slot.
        int other = (slot + 1) % 3;
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(general, picked, other * 6 + 1);
        waitFor("calendar list", () -> rows(calendar) == 15 && shows(calendar, "Rowan Hale Music " + SLOTS[other]));
        TabLayout tabs = general.getView().findViewById(R.id.schedule_tl_titles);
        // The Calendar tab's custom title changes to the picked day.
        assertEquals(day(picked), text(tabs.getTabAt(1).getCustomView(), R.id.tab_tv_title));
        assertEquals(View.VISIBLE, firstRow(calendar).findViewById(R.id.schedule_vv_now).getVisibility());
        assertEquals(View.VISIBLE, firstRow(calendar).findViewById(R.id.schedule_vv_next).getVisibility());

        // All: what is on now and next, then the next page once on scrolling to the end
        View all = page(general, ScheduleAllFragment.class, 0);
        waitFor("all list", () -> rows(all) == 15);
        assertTrue(shows(all, "Rowan Hale Music " + SLOTS[slot]));
        RecyclerView list = all.findViewById(R.id.list_schedule_rv);
        // Scrolling to the last of the first 15 rows, then advancing the clock, lets the list ask
        // for the next page.
        list.scrollToPosition(14);
        idleFor(100);
        // The second page adds one channel, 15 + 1 = 16.
        waitFor("second page", () -> rows(all) == CHANNELS);
        Set<Integer> channels = new HashSet<>();
        for (Object model : ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getData()) {
            channels.add(((ScheduleModel) model).getChannelId());
        }
        // Sixteen distinct channel ids show the second page added a new channel rather than
        // repeating one.
        assertEquals(CHANNELS, channels.size());

        // Search: the typed text narrows every tab
        type(general.getView(), R.id.schedule_et_search, "Copper");
        // The main looper's clock is advanced a second so delayed search work can run before the
        // lists are checked.
        idleFor(1000);
        // All three tabs share the search field, so each narrows to the one matching row.
        waitFor("search", () -> rows(all) == 1 && rows(today) == 1 && rows(calendar) == 1);
        assertTrue(shows(all, "Copper Lane Sessions"));
    }

    @Test
    public void channelOpensItsProgrammeWithTodayCalendarAndAllTabs() {
        MainActivity activity = launch();
        ScheduleGeneralFragment general = openSchedule(activity);
        View all = page(general, ScheduleAllFragment.class, 0);
        waitFor("all list", () -> rows(all) == 15);
        RecyclerView list = all.findViewById(R.id.list_schedule_rv);
        // Tapping the first channel row opens that channel's own schedule.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScheduleChannelGeneralFragment channel = waitForFragment(activity, ScheduleChannelGeneralFragment.class);
        idle();

        TabLayout tabs = channel.getView().findViewById(R.id.schedule_tl_titles);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Calendar", text(tabs.getTabAt(1).getCustomView(), R.id.tab_tv_title));
        assertEquals("Today", tabs.getTabAt(2).getText().toString());

        String date = day(Calendar.getInstance());
        View today = page(channel, ScheduleChannelTodayFragment.class, 2);
        // A single channel lists all four of its programmes for the day.
        waitFor("channel today", () -> rows(today) == 4);
        assertEquals(date, text(today, R.id.schedule_list_tv_date_screen));
        assertTrue(shows(today, "06:00 - 12:00 PM"));
        assertTrue(shows(today, "Ivy Marsh"));
        assertTrue(shows(today, "Rowan Hale Music Breakfast"));

        View showAll = page(channel, ScheduleChannelShowAllFragment.class, 0);
        waitFor("channel all", () -> rows(showAll) == 4);
        assertEquals(date, text(showAll, R.id.schedule_list_tv_date_screen));

        View calendar = page(channel, ScheduleChannelCalendarFragment.class, 1);
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(channel, picked, 10);
        // The channel calendar lists the whole picked day from midnight even though 10:00 was
        // chosen, as its header and four rows show.
        waitFor("channel calendar", () -> text(calendar, R.id.schedule_list_tv_date_screen)
                .equals(day(picked) + ", 00:00 - 00:00") && rows(calendar) == 4);
        assertTrue(shows(calendar, "00:00 - 06:00 AM"));

        // Search: the typed text narrows the channel's programme
        type(channel.getView(), R.id.schedule_et_search, "Breakfast");
        idleFor(1000);
        // The search narrows both the Today and Calendar lists to the one Breakfast programme.
        waitFor("search", () -> rows(today) == 1 && rows(calendar) == 1);
        assertTrue(shows(today, "Rowan Hale Music Breakfast"));
    }

    private static View firstRow(View page) {
        // Assumes the first item is laid out; callers only use it after the list has rows.
        return ((RecyclerView) page.findViewById(R.id.list_schedule_rv)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Side menu platform name, then a tap on the platform screen's visible Schedule item. */
    private ScheduleGeneralFragment openSchedule(MainActivity activity) {
        // The home screen has to be up before the side menu's platform name can be tapped.
        waitForFragment(activity, HomeFragment.class);
        click(activity.findViewById(R.id.slideView), R.id.slide_tv_platform_name);
        View platform = waitForFragment(activity, PlatformFragment.class).getView();
        TextView schedule = platform.findViewById(R.id.platform_menu_schedule);
        assertTrue(schedule.isShown());
        assertEquals("Schedule", schedule.getText().toString());
        click(platform, R.id.platform_menu_schedule);
        return waitForFragment(activity, ScheduleGeneralFragment.class);
    }

    /** Taps the page's tab and returns the page's view. */
    private static View page(Fragment general, Class<? extends Fragment> type, int position) {
        // Selects the tab by clicking its view in the tab strip, then checks that the ViewPager
        // moved to the same position.
        TabLayout tabs = general.getView().findViewById(R.id.schedule_tl_titles);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
        assertEquals(position, ((ViewPager) general.getView().findViewById(R.id.schedule_vp)).getCurrentItem());
        for (Fragment f : general.getChildFragmentManager().getFragments()) {
            // Matches the exact class rather than subclasses, and fails with the page's name if no
            // child fragment is of that class.
            if (type == f.getClass()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int rows(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.list_schedule_rv)).getAdapter();
        // A page whose list has no adapter yet counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Calendar tab, then a date and a time in the two dialogs it opens. */
    private static void pickDate(Fragment general, Calendar date, int hour) {
        ((TabLayout) general.getView().findViewById(R.id.schedule_tl_titles)).getTabAt(1).getCustomView().performClick();
        idle();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dateDialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the hour is set; minutes stay at zero.
        timeDialog.updateTime(hour, 0);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String day(Calendar date) {
        // Formats as four-digit year, three-letter English month and two-digit day with no
        // separators, matching how the schedule screens print dates.
        return new SimpleDateFormat("yyyyMMMdd", Locale.ENGLISH).format(date.getTime());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
