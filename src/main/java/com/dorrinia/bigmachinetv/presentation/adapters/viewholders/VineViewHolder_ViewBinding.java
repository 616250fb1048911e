/*
 * Looks up the required name TextView in the source view and stores it in the holder's mName
 * field, keeping the holder so that unbind can clear that field. A second unbind throws.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

/**
 * Binds the vine holder's name view and nulls it on unbind.
 */
public class VineViewHolder_ViewBinding<T extends VineViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks vines_item_name or that view is not a
    // TextView, so a layout mismatch fails at bind time.
    target.mName = Utils.findRequiredViewAsType(source, R.id.vines_item_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;

    this.target = null;
  }
}
