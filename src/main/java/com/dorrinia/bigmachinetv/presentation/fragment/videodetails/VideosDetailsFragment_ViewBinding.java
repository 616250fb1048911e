/*
 * Binds VideosDetailsFragment's own views after the parent binding has bound the inherited ones,
 * and clears them again on unbind. Required views throw when absent and the coordinator layout is
 * looked up as optional. The player container and the content use plain findViewById, so these
 * three may stay null.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.videodetails;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchAllFragment_ViewBinding;

public class VideosDetailsFragment_ViewBinding<T extends VideosDetailsFragment> extends SearchAllFragment_ViewBinding<T> {
  @UiThread
  public VideosDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
    target.txtBackSearch = Utils.findRequiredViewAsType(source, R.id.txtBackSearch, "field 'txtBackSearch'", TextView.class);
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.player_cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
    target.mContent = source.findViewById(R.id.under_player_content);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so the fields below can still be cleared if the parent
    // drops its own reference.
    T target = this.target;

    super.unbind();

    target.mTransmitView = null;
    target.txtBackSearch = null;
    target.mCoordinatorLayout = null;
    target.mPlayerContainer = null;
    target.mContent = null;
  }
}
