/*
 * The "all" schedule tab is a list backed by a plain BaseScheduleListPresentor. Its loading time
 * is set to 0 before the base initActions starts the first load.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import com.dorrinia.bigmachinetv.logic.presentor.schedule.BaseScheduleListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseScheduleListMvpView;

public class ScheduleAllFragment extends BaseScheduleListFragment<BaseScheduleListMvpView, BaseScheduleListPresentor<BaseScheduleListMvpView>> {

  @Override protected void initActions() {
    // This must come before super.initActions, which calls loadData and would otherwise load with
    // whatever time the presenter held.
    getPresenter().setTimeForLoading(0L);
    super.initActions();
  }

  @Override public BaseScheduleListPresentor<BaseScheduleListMvpView> createPresenter() {
    return new BaseScheduleListPresentor<>((BaseFragmentNavigatorActivity) getActivity());
  }

}
