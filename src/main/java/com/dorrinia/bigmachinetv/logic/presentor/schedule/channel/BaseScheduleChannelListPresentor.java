/*
 * Pages one channel's schedule items into a list view, asking the ScheduleManager for 15 items at
 * a time and using the number of items already held as the offset. Requests start when the list
 * scrolls to its end or when a search event carries a new query. Each loaded page arrives in
 * onSchedulesChannelLoaded, is appended to the shared data list, and only that page is passed to
 * the view. The channel id, time and search text must be set before loadData, because every
 * request reads them. The failure callbacks and the all-channels callback do nothing.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule.channel;

import android.text.format.DateUtils;

import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.logic.managers.ScheduleManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel.BaseScheduleChannelListMvpView;
import com.dorrinia.bigmachinetv.utils.events.ScheduleSearchEvent;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class BaseScheduleChannelListPresentor<V extends BaseScheduleChannelListMvpView>
        extends BaseListPresentor<Item, V> implements ScheduleManager.ScheduleManagerListener {

    public static final int COUNT_LOADING_DATA=15;
    private int mIdChannel;
    private String mSearch;

    /**
     * Field initializers run after the superclass constructor returns, so the manager gets
     * whatever mContext that constructor left, with this presenter as its listener.
     */
    ScheduleManager mScheduleManager = new ScheduleManager(mContext, this);

    public BaseScheduleChannelListPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void onScrollToEnd() {
        loadData();
    }

    public void loadData() {
        // The offset grows with the list: after two pages getData() holds 30 items, so the next
        // request asks for 15 items starting at 30. Progress is shown only after the request has
        // been started.
        mScheduleManager.loadSchedulesChannels(mIdChannel, mTimeForLoading, COUNT_LOADING_DATA, getData().size(),mSearch);
        if (isViewAttached())
            getView().showProgress();
    }

    /**
     * Builds the title pattern from mTimeForLoading. In calendar mode a time range is appended,
     * and only for today is "HH" a real hour field; otherwise the "00" digits are literal text.
     * The Locale.US formatter keeps month names fixed whatever the device language is. This method
     * also shows progress, so callers do not need to.
     */
    public void initTitleDate(boolean isCalendar){
        boolean isToday = DateUtils.isToday(mTimeForLoading);
        String format = "yyyyMMMdd";
        if (isCalendar)
            format+= ", "+ (isToday ? "HH" : "00") +":00 - 00:00" ;
        if (isViewAttached()) {
            getView().updateDateTitle((new SimpleDateFormat(format, Locale.US).format(mTimeForLoading)));
            getView().showProgress();
        }
    }

    public long getTimeForLoading() {
        return mTimeForLoading;
    }

    public void setTimeForLoading(long timeForLoading) {
        mTimeForLoading = timeForLoading;
    }

    public int getIdChannel() {
        return mIdChannel;
    }

    public void setIdChannel(int mIdChannel) {
        this.mIdChannel = mIdChannel;
    }

    public String getSearch() {
        return mSearch;
    }

    public void setSearch(String mSearch) {
        this.mSearch = mSearch;
    }

    /**
     * Defaults to 0 until setTimeForLoading is called, and DateUtils.isToday is false for that
     * value.
     */
    private long mTimeForLoading;

    @Override
    public void onSchedulesLoaded(List<ScheduleModel> scheduleModelList) {

    }

    @Override
    public void onSchedulesChannelLoaded(List<Item> scheduleModelList) {
        // The whole page is kept in getData() so that its size gives the next offset.
        getData().addAll(scheduleModelList);
        if (isViewAttached())
            getView().showData(scheduleModelList);
    }

    public void onChannelClicked(Item model) {
    }

    @Subscribe
    public void onEvent(ScheduleSearchEvent event) {
        // As in the all-channels lists: only a different query reloads, from the first page.
        if (mSearch == null || !mSearch.equals(event.getQuery())) {
            setSearch(event.getQuery());
            // Clearing first makes loadData request from offset 0 with the new query, rather than
            // appending to the results of the old one.
            getData().clear();
            if (isViewAttached()) {
                getView().clearData();
            }
            loadData();
        }
    }

    @Override
    public void onLoadScheduleFailed() {

    }

    @Override
    public void onLoadScheduleChannelFailed() {

    }
}
