/*
 * Binds the ViewPager, the TabLayout and a plain View from the general schedule layout onto
 * ScheduleGeneralFragment after the base binding, and nulls all three in unbind once the base has
 * released its part. No click handlers are wired here; the calendar tab's listener is set in the
 * fragment itself.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ScheduleGeneralFragment_ViewBinding<T extends ScheduleGeneralFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ScheduleGeneralFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.schedule_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.schedule_tl_titles, "field 'mTabLayout'", TabLayout.class);
    // Bound as a plain View with no cast, so any view type with id view_transmit satisfies the
    // lookup.
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTransmitView = null;
  }
}
