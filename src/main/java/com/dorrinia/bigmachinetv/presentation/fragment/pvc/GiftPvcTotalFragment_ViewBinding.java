/*
 * Binds the gift-total screen's views to a GiftPvcTotalFragment. The constructor looks up each
 * required view by id, stores it in the matching target field, and wires two clickable areas to
 * the fragment's handlers; unbind clears all of it. The two click sources are also kept here, in
 * giftConfirmView and giftChooseView, so that unbind can detach their listeners. The constructor
 * must therefore have run before unbind, and unbind expects both fields to still be set.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class GiftPvcTotalFragment_ViewBinding<T extends GiftPvcTotalFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can remove the confirm button's click listener; the same View is also cast into
   * the target's button field.
   */
  private View giftConfirmView;

  private View giftChooseView;

  @UiThread
  public GiftPvcTotalFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws an exception if the id is missing or the view has another class, and the
    // quoted description names the field or method in that error.
    target.mTvTotalVines = Utils.findRequiredViewAsType(source, R.id.gift_total_text, "field 'mTvTotalVines'", TextView.class);
    target.mEtGiftAmount = Utils.findRequiredViewAsType(source, R.id.gift_tv_amount, "field 'mEtGiftAmount'", EditText.class);
    // The confirm view is fetched once as a plain View and then cast, so one lookup serves both
    // the button field and the click handler.
    View view = Utils.findRequiredView(source, R.id.gift_btn_confirm, "field 'btGiftConfirm' and method 'onGiftBtnClicked'");
    target.btGiftConfirm = Utils.castView(view, R.id.gift_btn_confirm, "field 'btGiftConfirm'", Button.class);
    giftConfirmView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps do not each call
    // onGiftBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftBtnClicked();
      }
    });
    target.txTotalGiftMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_gift_money, "field 'txTotalGiftMoney'", TextView.class);
    target.txTotalGiftMoneyType = Utils.findRequiredViewAsType(source, R.id.txt_total_gift_money_type, "field 'txTotalGiftMoneyType'", TextView.class);
    target.txTotalGiftPvc = Utils.findRequiredViewAsType(source, R.id.txt_total_gift_pvc, "field 'txTotalGiftPvc'", TextView.class);
    target.txMinBalanceBeforeMoney = Utils.findRequiredViewAsType(source, R.id.minBalanceBeforeMoney, "field 'txMinBalanceBeforeMoney'", TextView.class);
    target.minBalanceBeforeType = Utils.findRequiredViewAsType(source, R.id.minBalanceBeforeType, "field 'minBalanceBeforeType'", TextView.class);
    target.txMinBalanceBeforePvc = Utils.findRequiredViewAsType(source, R.id.minBalanceBeforePvc, "field 'txMinBalanceBeforePvc'", TextView.class);
    target.txMinGiftMoney = Utils.findRequiredViewAsType(source, R.id.minGiftMoney, "field 'txMinGiftMoney'", TextView.class);
    target.minGiftType = Utils.findRequiredViewAsType(source, R.id.minGiftType, "field 'minGiftType'", TextView.class);
    target.txMinGiftPvc = Utils.findRequiredViewAsType(source, R.id.minGiftPvc, "field 'txMinGiftPvc'", TextView.class);
    target.txMinBalanceAfterMoney = Utils.findRequiredViewAsType(source, R.id.minBalanceAfterMoney, "field 'txMinBalanceAfterMoney'", TextView.class);
    target.minBalanceAfterType = Utils.findRequiredViewAsType(source, R.id.minBalanceAfterType, "field 'minBalanceAfterType'", TextView.class);
    target.txMinBalanceAfterPvc = Utils.findRequiredViewAsType(source, R.id.minBalanceAfterPvc, "field 'txMinBalanceAfterPvc'", TextView.class);
    // The choose area is only a click source, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.gift_choose_rl, "method 'onChooseVinersClicked'");
    giftChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseVinersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbinds, so these fields can still be
    // cleared whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.mTvTotalVines = null;
    target.mEtGiftAmount = null;
    target.btGiftConfirm = null;
    target.txTotalGiftMoney = null;
    target.txTotalGiftMoneyType = null;
    target.txTotalGiftPvc = null;
    target.txMinBalanceBeforeMoney = null;
    target.minBalanceBeforeType = null;
    target.txMinBalanceBeforePvc = null;
    target.txMinGiftMoney = null;
    target.minGiftType = null;
    target.txMinGiftPvc = null;
    target.txMinBalanceAfterMoney = null;
    target.minBalanceAfterType = null;
    target.txMinBalanceAfterPvc = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    giftConfirmView.setOnClickListener(null);
    giftConfirmView = null;
    giftChooseView.setOnClickListener(null);
    giftChooseView = null;
  }
}
