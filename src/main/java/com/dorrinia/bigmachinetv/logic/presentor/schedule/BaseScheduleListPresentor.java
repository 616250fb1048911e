/*
 * Shared presenter for schedule lists that pages results through ScheduleManager and answers its
 * callbacks. A page is requested with the stored time, a page size of COUNT_LOADING_DATA and an
 * offset equal to the items already held, filtered by the stored query. Loaded pages are appended
 * both to the data and to the view. A changed search query clears both and starts again from
 * offset zero, while subclasses decide when loading is allowed and how pages are shown.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.logic.managers.ScheduleManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel.ScheduleChannelGeneralFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseScheduleListMvpView;
import com.dorrinia.bigmachinetv.utils.events.ScheduleSearchEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BaseScheduleListPresentor<V extends BaseScheduleListMvpView> extends BaseListPresentor<ScheduleModel, V> implements ScheduleManager.ScheduleManagerListener {

    /**
     * Page size; with 30 items held, the next request asks for 15 starting at 30.
     */
    public static final int COUNT_LOADING_DATA = 15;
    ScheduleManager mScheduleManager;
    private long mTimeForLoading;
    private String mQuery;

    public BaseScheduleListPresentor(final BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mScheduleManager = new ScheduleManager(mContext, this);
    }

    @Override
    public void onScrollToEnd() {
        // Paging past the end reuses the current time and query.
        loadData();
    }

    public void loadData() {
        mScheduleManager.loadSchedules(mTimeForLoading, COUNT_LOADING_DATA, getData().size(), mQuery);
        if (isViewAttached()) {
            getView().showProgress();
        }
    }

    public long getTimeForLoading() {
        return mTimeForLoading;
    }

    public void setTimeForLoading(long time) {
        this.mTimeForLoading = time;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }

    @Override
    public void onSchedulesLoaded(List<ScheduleModel> scheduleModels) {
        getData().addAll(scheduleModels);
        if (isViewAttached()) {
            getView().showData(scheduleModels);
        }
    }

    @Subscribe
    public void onEvent(ScheduleSearchEvent event) {
        // A query equal to the current one is ignored, so repeated identical events do not reload;
        // while mQuery is null, any event, even one with a null query, reloads.
        if (mQuery == null || !mQuery.equals(event.getQuery())) {
            setQuery(event.getQuery());
            getData().clear();
            if (isViewAttached()) {
                getView().clearData();
            }
            loadData();
        }
    }

    /**
     * Channel schedules are not used by this list, so these callbacks do nothing.
     */
    @Override
    public void onSchedulesChannelLoaded(List<Item> scheduleModels) {

    }

    @Override
    public void onLoadScheduleChannelFailed() {

    }

    @Override
    public void onLoadScheduleFailed() {
        if (isViewAttached()) {
            getView().loadDataFailed();
        }
    }

    public void onChannelClicked(ScheduleModel schedule) {
        Bundle bundle = new Bundle();
        // Passes the channel id under the key that ScheduleGeneralPresentor.initData reads back.
        bundle.putInt(ScheduleGeneralPresentor.TAG_ID_CHANNEL, schedule.getChannelId());
        mNavigationHandler.openFragment(ScheduleChannelGeneralFragment.class, true, bundle);
    }
}
