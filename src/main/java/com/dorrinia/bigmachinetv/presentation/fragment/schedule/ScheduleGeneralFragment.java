/*
 * Hosts three schedule tabs, all, calendar and today, in a ViewPager linked both ways to a
 * TabLayout, with a search field whose text goes to the presenter. initActions passes the fragment
 * arguments to the presenter, then builds the custom calendar tab, the pager adapter and the tab
 * texts in that order. The presenter opens the date and time pickers through showDateDialog and
 * showTimeDialog. The picked values come back through onDatePicked and onTimeSet and return to the
 * presenter, which can retitle the calendar tab. The inner adapter creates each tab's fragment on
 * first request and caches it by position.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.app.TimePickerDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.ScheduleGeneralPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ScheduleGeneralMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.presentation.views.DatePicker;
import com.dorrinia.bigmachinetv.utils.MyTextWatcher;

import java.util.HashMap;
import java.util.Map;

public class ScheduleGeneralFragment extends BaseFragment<ScheduleGeneralMvpView, ScheduleGeneralPresentor>
    implements ScheduleGeneralMvpView, DatePicker.IDatePickerListener, TimePickerDialog.OnTimeSetListener {

  @BindView(R.id.schedule_tl_titles) protected TabLayout mTabLayout;
  @BindView(R.id.schedule_vp) protected ViewPager mViewPager;
  @BindView(R.id.view_transmit) protected View mTransmitView;

  /**
   * These three belong to the calendar tab's custom view, inflated in findCustomTabLayout, and
   * stay null until initActions runs.
   */
  private ImageView mTabIcon;
  private TextView mTabTitle;
  private View mTabCalendarView;

  /**
   * The number of pages the adapter reports; the three position constants below rely on it being
   * 3.
   */
  protected int mCountPages = 3;

  /**
   * getTabAt on these positions needs the TabLayout to already hold at least three tabs in this
   * order, since no tabs are added here.
   */
  private final static int POSITION_ALL = 0;
  private final static int POSITION_CALENDAR = 1;
  private final static int POSITION_TODAY = 2;

  @Override protected int getLayoutResourceId() {
    return R.layout.frament_schedule_general;
  }

  @Override public ScheduleGeneralPresentor createPresenter() {
    return new ScheduleGeneralPresentor((BaseFragmentNavigatorActivity) getActivity());
  }

  @Override public void initToolbar(CustomToolBar toolbar) {
    super.initToolbar(toolbar);
  }

  protected void initPageAdapter() {
    // Uses the child fragment manager, so the tab fragments belong to this fragment and are torn
    // down with it.
    ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(mPagerAdapter);
  }

  private void findCustomTabLayout() {
    // Inflated without a parent; the TabLayout supplies its layout params when it becomes the
    // custom view.
    mTabCalendarView = getLayoutInflater(null).inflate(R.layout.tab_schedule_calendar, null);
    mTabIcon = (ImageView) mTabCalendarView.findViewById(R.id.tab_iv_calendar);
    mTabTitle = (TextView) mTabCalendarView.findViewById(R.id.tab_tv_title);
    // Setting a listener makes the custom view take the tap itself, so it both tells the presenter
    // and switches the page directly.
    mTabCalendarView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        getPresenter().onCalendarTabClicked();
        mViewPager.setCurrentItem(POSITION_CALENDAR);
      }
    });
  }

  @Override protected void initActions() {
    // The arguments reach the presenter before any view or child fragment is set up.
    getPresenter().initData(getArguments());
    findCustomTabLayout();
    initPageAdapter();
    // A limit of 10 is above the 3 pages, so the pager keeps every tab fragment once it is
    // created, and the lists keep their loaded data across swipes.
    mViewPager.setOffscreenPageLimit(10);
    mTabLayout.getTabAt(POSITION_ALL).setText(R.string.schedule_title_all);
    mTabLayout.getTabAt(POSITION_TODAY).setText(R.string.schedule_title_today);
    mTabLayout.getTabAt(POSITION_CALENDAR).setCustomView(mTabCalendarView);
    mTabTitle.setText(R.string.schedule_title_calendar);
    // These two listeners keep tab and page in sync: a tab tap moves the pager, and a swipe
    // selects the matching tab.
    mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    // Typed text goes to the presenter, which debounces it into a search of the lists.
    ((EditText) getView().findViewById(R.id.schedule_et_search)).addTextChangedListener(new MyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        getPresenter().onQueryChanged(s.toString());
      }
    });
  }

  /**
   * This fragment registers as the listener, so the picked date comes back through onDatePicked.
   */
  @Override public void showDateDialog() {
    DatePicker newFragment = new DatePicker();
    newFragment.setOnDateChangeListener(this);
    newFragment.show(getChildFragmentManager(), "datePicker");
  }

  @Override public void showTimeDialog() {
    // Opens at 00:00 in 24-hour format; the chosen time comes back through onTimeSet.
    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), this, 0, 0, true);
    timePickerDialog.show();
  }

  @Override public void onDatePicked(int year, int month, int day) {
    getPresenter().onDateSelected(year, month, day);
  }

  @Override public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
    getPresenter().onTimeSelected(hourOfDay, minute);
  }

  /**
   * Replaces the calendar tab title set in initActions with the text the presenter supplies.
   */
  @Override public void setCurrentCalendarTabText(String text) {
    mTabTitle.setText(text);
  }

  private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Caches fragments by position so getItem returns the same instance while its page is alive.
     * For example, the first getItem(1) creates a ScheduleCalendarFragment and stores it, and a
     * later getItem(1) returns that same instance.
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    public ScreenSlidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return fragmentMap.containsKey(position) ? fragmentMap.get(position) : handleItem(position);
    }

    private BaseFragment handleItem(int position) {
      BaseScheduleListFragment baseScheduleListFragment;
      switch (position) {
        case POSITION_ALL:
          baseScheduleListFragment = new ScheduleAllFragment();
          break;
        case POSITION_CALENDAR:
          baseScheduleListFragment = new ScheduleCalendarFragment();
          break;
        case POSITION_TODAY:
          baseScheduleListFragment = new ScheduleTodayFragment();
          break;
        // Any position other than 0 to 2 falls back to the all list; a getCount of 3 keeps the
        // pager from asking for one.
        default:
          baseScheduleListFragment = new ScheduleAllFragment();
          break;
      }
      fragmentMap.put(position, baseScheduleListFragment);
      return baseScheduleListFragment;
    }

    /**
     * Removing the cache entry makes the next getItem for that position build a new fragment.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      fragmentMap.remove(position);
    }

    @Override public int getCount() {
      return mCountPages;
    }
  }
}
