/*
 * Connects BaseListChannelsFragment's recycler field to the view with id list_channel_rv once the
 * parent binding has bound its own fields, and clears that field again on unbind.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.listchannels;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class BaseListChannelsFragment_ViewBinding<T extends BaseListChannelsFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public BaseListChannelsFragment_ViewBinding(T target, View source) {
        super(target, source);

        // The lookup fails if the view is missing or is not a RecyclerView; the string names the
        // field in that error.
        target.mChannelsRecycler = Utils.findRequiredViewAsType(source, R.id.list_channel_rv, "field 'mChannelsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so the field can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        // Clearing the reference stops the fragment from keeping the view alive after unbinding.
        target.mChannelsRecycler = null;
    }
}
