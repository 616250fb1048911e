/*
 * Binds CustomToolBar's three view fields to views found in a source hierarchy and wires a logo
 * click to onLogoClicked, then undoes both in unbind. The constructor must run before the fields
 * are used, and unbind may run only once.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class CustomToolBar_ViewBinding<T extends CustomToolBar> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener attached here.
     */
    private View logoView;

    @UiThread
    public CustomToolBar_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is absent from the source, so
        // the layout must contain all three ids.
        View view = Utils.findRequiredView(source, R.id.toolbar_icon, "field 'mLogoView' and method 'onLogoClicked'");
        target.mLogoView = Utils.castView(view, R.id.toolbar_icon, "field 'mLogoView'", ImageView.class);
        logoView = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so rapid taps
        // call onLogoClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoClicked();
            }
        });

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleText'", TextView.class);
        target.mRightElement = Utils.findRequiredViewAsType(source, R.id.toolbar_right_element, "field 'mRightElement'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLogoView = null;
        target.mTitleText = null;
        target.mRightElement = null;

        // Clearing the listener drops the anonymous listener's reference to the target.
        logoView.setOnClickListener(null);
        logoView = null;

        this.target = null;
    }
}
