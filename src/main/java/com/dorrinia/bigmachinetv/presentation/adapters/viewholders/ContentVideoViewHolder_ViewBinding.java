/*
 * ButterKnife binding for ContentVideoViewHolder. The parent binding fills the base content
 * fields, then this one looks up the optional secondary name view and squared root view, leaving
 * each null if its id is absent.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.views.SquaredView;

@SuppressWarnings("ALL")
public class ContentVideoViewHolder_ViewBinding<T extends ContentVideoViewHolder> extends ContentViewHolder_ViewBinding<T> {
  @UiThread
  public ContentVideoViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mNameText = Utils.findOptionalViewAsType(source, R.id.item_series_canal_name, "field 'mNameText'", TextView.class);
    target.mSquaredView = Utils.findOptionalViewAsType(source, R.id.item_series_sv_root, "field 'mSquaredView'", SquaredView.class);
  }

  @Override
  public void unbind() {
    // Captured first because super.unbind sets this.target to null.
    T target = this.target;

    super.unbind();

    target.mNameText = null;
    target.mSquaredView = null;
  }
}
