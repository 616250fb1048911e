/*
 * Schedule screen for a single channel, built as a ViewPager of program-list pages. Each page
 * fragment is chosen by its position, gets the channel id from this screen's presenter, and is
 * cached by position while it exists. Removing a page also drops it from the cache, so paging back
 * to it builds a new fragment.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.channel.ScheduleChannelTodayPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleGeneralFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel.ScheduleChannelTodayView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Фрагмент для отображения списка каналов за сегодняшнею дату через вьюпейджер с календарем
 */
public class ScheduleChannelGeneralFragment extends ScheduleGeneralFragment {

  @Override
  protected void initPageAdapter() {
    // Uses the child fragment manager because the page fragments belong to this fragment.
    ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(mPagerAdapter);
  }

  @Override
  public void initToolbar(CustomToolBar mToolBar) {
    super.initToolbar(mToolBar);
    // Replaces whatever title the superclass set with the schedule title.
    mToolBar.setTitleText(R.string.schedule_title);
  }

  /**
   * Адаптер для вьюпейджера с датами
   */
  private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Кэширование фрагментов, только для быстрой навигации в рамках сессии
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    /**
     * Pages are built lazily through getItem and cached in fragmentMap.
     */
    public ScreenSlidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // A position already in fragmentMap returns the same instance; otherwise handleItem builds
      // one and caches it.
      return fragmentMap.containsKey(position) ? fragmentMap.get(position) : handleItem(position);
    }

    private BaseFragment handleItem(int position) {
      BaseScheduleChannelListFragment<ScheduleChannelTodayView, ScheduleChannelTodayPresenter> baseScheduleListFragment;
      // Position 1 gives the calendar list and 2 the today list. Every other position, such as 0,
      // gives the full list.
      switch (position) {
        case 1:
          baseScheduleListFragment = new ScheduleChannelCalendarFragment();
          break;
        case 2:
          baseScheduleListFragment = new ScheduleChannelTodayFragment();
          break;
        default:
          baseScheduleListFragment = new ScheduleChannelShowAllFragment();
          break;
      }
      // Copies the channel id from this screen's presenter so the page can pass it on in its own
      // initActions.
      baseScheduleListFragment.setIdChannel(getPresenter().getIdChannel());

      fragmentMap.put(position, baseScheduleListFragment);

      return baseScheduleListFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      // Dropping the entry means the next getItem for this position creates a fresh fragment.
      fragmentMap.remove(position);
    }

    @Override
    public int getCount() {
      // The page count comes from mCountPages in the superclass.
      return mCountPages;
    }
  }
}
