/*
 * Binds the recipient list's RecyclerView by id, on top of the base list binding, and nulls it in
 * unbind().
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class GiftPvcChooseVinersFragment_ViewBinding<T extends GiftPvcChooseVinersFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public GiftPvcChooseVinersFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mRvViners = Utils.findRequiredViewAsType(source, R.id.choose_rv_viners, "field 'mRvViners'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mRvViners = null;
    }
}
