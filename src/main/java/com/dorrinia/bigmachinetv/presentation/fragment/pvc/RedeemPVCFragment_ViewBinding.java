/*
 * Binds the views of the redeem screen to a RedeemPVCFragment's fields and wires two taps, one on
 * the country text and one on the confirm button, to the fragment's handlers. The constructor
 * finds each view by id in the source view and fails if one is missing. It keeps the two clickable
 * views so unbind can detach their listeners. unbind first lets the base binding release its
 * views, then nulls every field set here, so the fragment holds no views once its layout is gone.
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

public class RedeemPVCFragment_ViewBinding<T extends RedeemPVCFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener set on the country view.
   */
  private View mCountryView;

  private View mConfirmView;

  @UiThread
  public RedeemPVCFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.buy_et_amount, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtRedeemBuy = Utils.findRequiredViewAsType(source, R.id.buy_et_pvc, "field 'mEtRedeemBuy'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.redeem_tv_country, "field 'mTxCountry' and method 'onCountryClicked'");
    target.mTxCountry = Utils.castView(view, R.id.redeem_tv_country, "field 'mTxCountry'", TextView.class);
    mCountryView = view;
    // The debouncing listener ignores further clicks until the main thread handles its next posted
    // task, so a quick double tap does not run onCountryClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClicked();
      }
    });
    target.txCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_current_balance, "field 'txCurrentBalance'", TextView.class);
    target.txPvcTvOnePvc = Utils.findRequiredViewAsType(source, R.id.my_pvc_tv_one_pvc, "field 'txPvcTvOnePvc'", TextView.class);
    target.txVirtualBalance = Utils.findRequiredViewAsType(source, R.id.txt_virtual_balance, "field 'txVirtualBalance'", TextView.class);
    target.txRedeemAmountMoney = Utils.findRequiredViewAsType(source, R.id.txt_redeem_amount_money, "field 'txRedeemAmountMoney'", TextView.class);
    target.txMoneyTypeRedeemAmount = Utils.findRequiredViewAsType(source, R.id.txt_money_type_redeem_amount, "field 'txMoneyTypeRedeemAmount'", TextView.class);
    target.txRedeemAmountPvc = Utils.findRequiredViewAsType(source, R.id.txt_redeem_amount_pvc, "field 'txRedeemAmountPvc'", TextView.class);
    target.txBalanceAmountMoney = Utils.findRequiredViewAsType(source, R.id.txt_balance_amount_money, "field 'txBalanceAmountMoney'", TextView.class);
    target.txMoneyTypeBalanceAmount = Utils.findRequiredViewAsType(source, R.id.txt_money_type_balance_amount, "field 'txMoneyTypeBalanceAmount'", TextView.class);
    target.txBalanceAmountPvc = Utils.findRequiredViewAsType(source, R.id.txt_balance_amount_pvc, "field 'txBalanceAmountPvc'", TextView.class);
    target.txNewBalanceAmountMoney = Utils.findRequiredViewAsType(source, R.id.txt_new_balance_amount_money, "field 'txNewBalanceAmountMoney'", TextView.class);
    target.txMoneyTypeNewBalanceAmount = Utils.findRequiredViewAsType(source, R.id.txt_money_type_new_balance_amount, "field 'txMoneyTypeNewBalanceAmount'", TextView.class);
    target.txNewBalanceAmountPvc = Utils.findRequiredViewAsType(source, R.id.txt_new_balance_amount_pvc, "field 'txNewBalanceAmountPvc'", TextView.class);
    // This follows the same pattern as the country view: a single lookup of the confirm button
    // feeds both btConfirm and onRedeemClicked.
    view = Utils.findRequiredView(source, R.id.buy_btn_confirm, "field 'btConfirm' and method 'onRedeemClicked'");
    target.btConfirm = Utils.castView(view, R.id.buy_btn_confirm, "field 'btConfirm'", Button.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind so it stays usable for the clearing
    // below.
    T target = this.target;

    super.unbind();
    target.mEtPhoneNumber = null;
    target.mEtRedeemBuy = null;
    target.mTxCountry = null;
    target.txCurrentBalance = null;
    target.txPvcTvOnePvc = null;
    target.txVirtualBalance = null;
    target.txRedeemAmountMoney = null;
    target.txMoneyTypeRedeemAmount = null;
    target.txRedeemAmountPvc = null;
    target.txBalanceAmountMoney = null;
    target.txMoneyTypeBalanceAmount = null;
    target.txBalanceAmountPvc = null;
    target.txNewBalanceAmountMoney = null;
    target.txMoneyTypeNewBalanceAmount = null;
    target.txNewBalanceAmountPvc = null;
    target.btConfirm = null;

    // Removing the listeners drops their reference to the fragment. A second unbind would fail
    // here because both views are already null, so unbind is meant to run once.
    mCountryView.setOnClickListener(null);
    mCountryView = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
