/*
 * Binds MyPvcFragment's five text views by id and wires the buy, redeem and gift areas to the
 * fragment's click handlers; unbind undoes both. The three click sources are kept in fields only
 * so unbind can detach their listeners, so unbind expects all three to still be set.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class MyPvcFragment_ViewBinding<T extends MyPvcFragment> extends BaseFragment_ViewBinding<T> {
  private View buyPvcView;

  private View redeemView;

  private View giftPvcView;

  @UiThread
  public MyPvcFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id or a view of another class raises an exception whose message uses the quoted
    // description.
    target.mUserPvc = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_current_value, "field 'mUserPvc'", TextView.class);
    target.mOneCurrencyText = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_one_currency, "field 'mOneCurrencyText'", TextView.class);
    target.mCountMoneyText = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_your_pvc, "field 'mCountMoneyText'", TextView.class);
    target.mCountMoneyInPvcText = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_your_currency, "field 'mCountMoneyInPvcText'", TextView.class);
    target.mOneText = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_one_pvc, "field 'mOneText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.my_pvc_rl_buy, "method 'onBuyPVCClicked'");
    buyPvcView = view;
    // Debounced listeners keep quick repeated taps from calling a handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyPVCClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pvc_rl_redeem, "method 'onRedeemClicked'");
    redeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pvc_rl_gift, "method 'onGiftPvcClicked'");
    giftPvcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftPvcClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before the base unbinds, so its fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mUserPvc = null;
    target.mOneCurrencyText = null;
    target.mCountMoneyText = null;
    target.mCountMoneyInPvcText = null;
    target.mOneText = null;

    // Detaching the listeners releases the anonymous classes that hold target, so these views no
    // longer reference the fragment.
    buyPvcView.setOnClickListener(null);
    buyPvcView = null;
    redeemView.setOnClickListener(null);
    redeemView = null;
    giftPvcView.setOnClickListener(null);
    giftPvcView = null;
  }
}
