/*
 * Connects VinersFragment's list field to the view with id vine_rv_persons inside the given root
 * view, after the base binding has done its own work. unbind releases the base binding first and
 * then clears that field.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class VinersFragment_ViewBinding<T extends VinersFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public VinersFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the view is missing or is not a RecyclerView.
        target.mRvVinePersons = Utils.findRequiredViewAsType(source, R.id.vine_rv_persons, "field 'mRvVinePersons'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the target available for clearing after the base unbind has run.
        T target = this.target;

        super.unbind();

        target.mRvVinePersons = null;
    }
}
