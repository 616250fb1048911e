/*
 * Gift screen where the user sets a credit amount and chooses recipients. Start-up asks the
 * presenter to load the balance, shows a zero recipient count and attaches the amount watcher.
 * Each edit is parsed and sent to updateGift. The presenter pushes formatted results back through
 * updGift, updType and updBtn. setCountViners updates the recipient label, confirm passes the
 * EditText to the presenter, and a successful send shows a toast and closes the screen.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.pvc.GiftPvcTotalPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.GiftPvcTotalMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

public class GiftPvcTotalFragment extends BaseFragment<GiftPvcTotalMvpView,GiftPvcTotalPresenter> implements GiftPvcTotalMvpView {
    @BindView(R.id.gift_tv_amount)
    EditText mEtGiftAmount;
    @BindView(R.id.gift_total_text)
    TextView mTvTotalVines;

    /**
     * Reset to 0 when the views are initialised and overwritten by setCountViners. Nothing else in
     * this class reads it.
     */
    private int mVinersSelectedCount;

    @BindView(R.id.gift_btn_confirm)
    Button btGiftConfirm;

    @BindView(R.id.txt_total_gift_money)
    TextView txTotalGiftMoney;

    @BindView(R.id.txt_total_gift_money_type)
    TextView txTotalGiftMoneyType;

    @BindView(R.id.txt_total_gift_pvc)
    TextView txTotalGiftPvc;

    @BindView(R.id.minBalanceBeforeMoney)
    TextView txMinBalanceBeforeMoney;

    @BindView(R.id.minBalanceBeforeType)
    TextView minBalanceBeforeType;

    @BindView(R.id.minBalanceBeforePvc)
    TextView txMinBalanceBeforePvc;

    @BindView(R.id.minGiftMoney)
    TextView txMinGiftMoney;

    @BindView(R.id.minGiftType)
    TextView minGiftType;

    @BindView(R.id.minGiftPvc)
    TextView txMinGiftPvc;

    @BindView(R.id.minBalanceAfterMoney)
    TextView txMinBalanceAfterMoney;

    @BindView(R.id.minBalanceAfterType)
    TextView minBalanceAfterType;

    @BindView(R.id.minBalanceAfterPvc)
    TextView txMinBalanceAfterPvc;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.gift_pvc_total_layout;
    }

    @Override
    protected void initActions() {
        getPresenter().loadPvc();
        initViews();
    }

    private void initViews() {
        mVinersSelectedCount = 0;
        // The starting label uses the plural string with "0".
        mTvTotalVines.setText(String.format(getString(R.string.gift_vines),String.valueOf(mVinersSelectedCount)));
        initEdtListener();
    }

    private void initEdtListener() {
        mEtGiftAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable != null) {
                    // Empty text reports 0 to the presenter.
                    if(editable.toString().isEmpty()) {
                        getPresenter().updateGift(0d);
                    } else {
                        Double giftCost;
                        try {
                            giftCost = Double.valueOf( editable.toString() );
                        } catch (NumberFormatException e) {
                            giftCost = 0d;
                        }
                        getPresenter().updateGift( giftCost );
                    }
                }
            }
        });
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.my_pvc_gift));
    }

    @OnClick(R.id.gift_btn_confirm)
    void onGiftBtnClicked() {
        getPresenter().onGiftBtnClicked(mEtGiftAmount);
    }

    @OnClick(R.id.gift_choose_rl)
    void onChooseVinersClicked() {
        getPresenter().onChooseVinersClicked();
    }

    @Override
    public GiftPvcTotalPresenter createPresenter() {
        return new GiftPvcTotalPresenter((BaseFragmentNavigatorActivity)getActivity());
    }

    @Override
    public void setCountViners(int count) {
        mVinersSelectedCount = count;
        // Only a count of exactly 1 uses the singular string. Zero and counts above one use the
        // plural.
        if(count == 1){
            mTvTotalVines.setText(String.format(getString(R.string.gift_vine),String.valueOf(count)));
        }
        else{
            mTvTotalVines.setText(String.format(getString(R.string.gift_vines),String.valueOf(count)));
        }
    }

    @Override
    public void giftSentSuccess() {
        // The toast is shown before the fragment closes itself through the navigation handler.
        Toast.makeText(getContext(),getString(R.string.gift_sent),Toast.LENGTH_SHORT).show();
        mNavigationHandler.closeFragment(this);
    }

    @Override
    public void updType(String type) {
        // The same currency type string goes to all four type labels.
        txTotalGiftMoneyType.setText(type);
        minBalanceBeforeType.setText(type);
        minGiftType.setText(type);
        minBalanceAfterType.setText(type);
    }

    @Override
    public void updBtn(String textBtn) {
        btGiftConfirm.setText(textBtn);
    }

    /**
     * The eight strings map to the labels in parameter order. The parameters share the fields'
     * names, which is why each assignment uses this.
     */
    @Override
    public void updGift(String txTotalGiftMoney, String txTotalGistPvc, String txMinBalanceBeforeMoney,
                        String txMinBalanceBeforePVC, String txMinGiftMoney, String txMinGiftPVC,
                        String txMinBalanceAfterMoney, String txMinBalanceAfterPVC) {
        this.txTotalGiftMoney.setText(txTotalGiftMoney);
        this.txTotalGiftPvc.setText(txTotalGistPvc);
        this.txMinBalanceBeforeMoney.setText(txMinBalanceBeforeMoney);
        this.txMinBalanceBeforePvc.setText(txMinBalanceBeforePVC);
        this.txMinGiftMoney.setText(txMinGiftMoney);
        this.txMinGiftPvc.setText(txMinGiftPVC);
        this.txMinBalanceAfterMoney.setText(txMinBalanceAfterMoney);
        this.txMinBalanceAfterPvc.setText(txMinBalanceAfterPVC);
    }
}
