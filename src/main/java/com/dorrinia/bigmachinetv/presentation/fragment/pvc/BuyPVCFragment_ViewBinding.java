/*
 * Binds the credit purchase fragment's country label, amount field and two summary labels by
 * resource id. It sends clicks on the country label and the confirm button through debouncing
 * listeners to onCountryClicked and onBuyClicked. unbind() nulls the four fields and detaches both
 * listeners.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class BuyPVCFragment_ViewBinding<T extends BuyPVCFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The two views are held only so unbind() can clear their click listeners.
     */
    private View view2131689641;
    private View view2131689648;

    @UiThread
    public BuyPVCFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view = Utils.findRequiredView(source, R.id.buy_tv_country, "field 'mTvCounty' and method 'onCountryClicked'");
        target.mTvCounty = Utils.castView(view, R.id.buy_tv_country, "field 'mTvCounty'", TextView.class);
        view2131689641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountryClicked();
            }
        });
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.buy_et_amount, "field 'mEtAmount'", EditText.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.buy_tv_buy, "field 'mTvBuy'", TextView.class);
        target.mTvFor = Utils.findRequiredViewAsType(source, R.id.buy_tv_for, "field 'mTvFor'", TextView.class);
        // The confirm button has no field on the target. Only its click handler is bound, so the
        // view is kept here alone.
        view = Utils.findRequiredView(source, R.id.buy_btn_confirm, "method 'onBuyClicked'");
        view2131689648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mTvCounty = null;
        target.mEtAmount = null;
        target.mTvBuy = null;
        target.mTvFor = null;

        view2131689641.setOnClickListener(null);
        view2131689641 = null;
        view2131689648.setOnClickListener(null);
        view2131689648 = null;
    }
}
