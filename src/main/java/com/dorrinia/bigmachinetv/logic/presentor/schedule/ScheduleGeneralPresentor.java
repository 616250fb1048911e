/*
 * Drives the schedule screen's header by debouncing search text into ScheduleSearchEvent posts. It
 * also runs a date-then-time picker flow whose result is posted as ScheduleCalendarDateChanged for
 * the calendar list. The date dialog opens from the calendar tab or from a
 * ScheduleShowViewChooseDateEvent posted elsewhere. onDateSelected must come before
 * onTimeSelected, since the picked day is kept in fields until the time arrives; the channel id
 * read from the start bundle is also kept here.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ScheduleGeneralMvpView;
import com.dorrinia.bigmachinetv.utils.events.ScheduleCalendarDateChanged;
import com.dorrinia.bigmachinetv.utils.events.ScheduleSearchEvent;
import com.dorrinia.bigmachinetv.utils.events.ScheduleShowViewChooseDateEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleGeneralPresentor extends BasePresentor<ScheduleGeneralMvpView> {

    public static final String TAG_ID_CHANNEL = "idChannel";
    private static final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * Typing pause after which the latest query is posted.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 750; // ms
    private int idChannel;
    private int mDay;
    private int mMonth;
    private int mYear;


    public ScheduleGeneralPresentor(final BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void onMenuItemSearchClicked() {
    }

    public void onQueryChanged(String s) {
        // A null or empty query is posted at once, and is also still scheduled below like any
        // other text.
        if(s == null || s.isEmpty()) sendQueryEvent(s);
        // debounce: only the last query typed within the delay is sent
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        // Typing "a" then "ab" within 750 ms removes the first message, so only "ab" is posted,
        // 750 ms after the last change.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_AUTOCOMPLETE_DELAY);
    }

    /**
     * Bound to the looper of the thread that constructs the presenter; each delivered message
     * posts the query carried in msg.obj.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            sendQueryEvent((String) msg.obj);
        }
    };

    void sendQueryEvent(String query) {
        EventBus.getDefault().post(new ScheduleSearchEvent(query));
    }


    public void onCalendarTabClicked() {
        if (isViewAttached()) {
            getView().showDateDialog();
        }
    }

    public void initData(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields 0 from getInt.
            idChannel = bundle.getInt(TAG_ID_CHANNEL);
        }
    }

    public int getIdChannel() {
        return idChannel;
    }

    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        // Held until onTimeSelected combines them with the chosen hour and minute.
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
        if(isViewAttached()){
            getView().showTimeDialog();
        }
    }

    public void onTimeSelected(int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mYear);
        // Calendar.MONTH is zero-based, so the caller's month must already be zero-based.
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, mDay);
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        if(isViewAttached()){
            // Renders the year, an English three-letter month and a two-digit day with no
            // separators as the tab text; hour and minute are not shown.
            DateFormat formatter = new SimpleDateFormat("yyyyMMMdd", Locale.ENGLISH);
            Date date = new Date();
            date.setTime(cal.getTimeInMillis());
            String strTime = formatter.format(date);
            getView().setCurrentCalendarTabText(strTime);
        }


        // Posted even when no view is attached, so the calendar list still reloads for the new
        // time.
        EventBus.getDefault().post(new ScheduleCalendarDateChanged(cal.getTimeInMillis()));
    }

    @Subscribe
    public void onEvent(ScheduleShowViewChooseDateEvent anyEvent){
        onCalendarTabClicked();
    }
}
