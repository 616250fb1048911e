/*
 * Binds SearchGlobalFragment's search box, two tab views and close icon from its root view, on top
 * of the parent binding, and undoes all of it in unbind.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment_ViewBinding;
import com.dorrinia.bigmachinetv.presentation.views.TabView;

public class SearchGlobalFragment_ViewBinding<T extends SearchGlobalFragment> extends ChannelGlobalFragment_ViewBinding<T> {
  private View textSearchIconCloseView;

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
   * field or method in that message. The close icon's listener ignores rapid repeat clicks before
   * calling onCloseSearchClicked.
   */
  @UiThread
  public SearchGlobalFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mSearchViewNew = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchViewNew'", EditText.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabAll'", TabView.class);
    target.tabChannels = Utils.findRequiredViewAsType(source, R.id.tabChannels, "field 'tabChannels'", TabView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_search_icon_close, "method 'onCloseSearchClicked'");
    textSearchIconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearchClicked();
      }
    });
  }

  /**
   * The target is read before super.unbind. Its fields are then nulled and the close listener
   * detached, so the fragment keeps no references to views.
   */
  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.mSearchViewNew = null;
    target.tabAll = null;
    target.tabChannels = null;

    textSearchIconCloseView.setOnClickListener(null);
    textSearchIconCloseView = null;
  }
}
