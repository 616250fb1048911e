/*
 * Binds TermOfUseFragment's text view, progress bar and scroll view by id once the base binding
 * has run. unbind nulls the same three fields, so the fragment holds no views after it is unbound.
 * Each lookup throws if the id is absent or the view has another type.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class TermOfUseFragment_ViewBinding<T extends TermOfUseFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public TermOfUseFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv_text, "field 'mInfoText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.info_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind(), so the three fields below are cleared on that
        // same target.
        T target = this.target;
        super.unbind();

        target.mInfoText = null;
        target.mProgressBar = null;
        target.mScrollView = null;
    }
}
