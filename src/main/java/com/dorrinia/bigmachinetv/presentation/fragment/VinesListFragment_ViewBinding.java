/*
 * Connects VinesListFragment's list and transmit view fields to the views with ids vines_rv and
 * view_transmit in the given root view, after the base binding has run. unbind calls the base
 * unbind and then clears both fields.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class VinesListFragment_ViewBinding<T extends VinesListFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public VinesListFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vines_rv, "field 'mRecyclerView'", RecyclerView.class);
        // Only requires the view to exist; any View type is accepted.
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
    }

    @Override
    public void unbind() {
        // The local copy keeps the target available for clearing once the base unbind has
        // finished.
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
        target.mTransmitView = null;
    }
}
