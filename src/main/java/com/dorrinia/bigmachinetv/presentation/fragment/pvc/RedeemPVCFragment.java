/*
 * Shows the user's current, on-hold and virtual PVC balances and lets the user enter a redeem
 * amount and a phone number with a chosen country, handing each input to RedeemPVCPresenter.
 * initActions asks the presenter to load balances and then attaches a watcher that turns every
 * edit of the amount field into a double for the presenter's updateAmounts. Results reach the
 * screen through three entries. showUserPvcData fills the currency labels and balances.
 * updateAmounts writes six summary strings and the button text. showCountries opens a picker
 * dialog.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.profile.BalanceModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.presentor.RedeemPVCPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.RedeemPVCMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class RedeemPVCFragment extends BaseFragment<RedeemPVCMvpView, RedeemPVCPresenter> implements RedeemPVCMvpView {

    @BindView(R.id.my_pvc_tv_one_pvc)
    TextView txPvcTvOnePvc;

    /**
     * Holds the phone number: the country picker writes the dialling prefix here, and
     * onRedeemClicked passes this field to the presenter as its second argument.
     */
    @BindView(R.id.buy_et_amount)
    EditText mEtPhoneNumber;

    /**
     * The redeem amount field, whose text the watcher from initEdtListener parses on every change.
     */
    @BindView(R.id.buy_et_pvc)
    EditText mEtRedeemBuy;

    @BindView(R.id.buy_btn_confirm)
    Button btConfirm;

    @BindView(R.id.txt_current_balance)
    TextView txCurrentBalance;

    @BindView(R.id.txt_virtual_balance)
    TextView txVirtualBalance;

    @BindView(R.id.txt_redeem_amount_money)
    TextView txRedeemAmountMoney;

    @BindView(R.id.txt_balance_amount_money)
    TextView txBalanceAmountMoney;

    @BindView(R.id.txt_new_balance_amount_money)
    TextView txNewBalanceAmountMoney;

    @BindView(R.id.txt_redeem_amount_pvc)
    TextView txRedeemAmountPvc;

    @BindView(R.id.txt_balance_amount_pvc)
    TextView txBalanceAmountPvc;

    @BindView(R.id.txt_new_balance_amount_pvc)
    TextView txNewBalanceAmountPvc;

    @BindView(R.id.txt_money_type_redeem_amount)
    TextView txMoneyTypeRedeemAmount;

    @BindView(R.id.txt_money_type_balance_amount)
    TextView txMoneyTypeBalanceAmount;

    @BindView(R.id.txt_money_type_new_balance_amount)
    TextView txMoneyTypeNewBalanceAmount;

    @BindView(R.id.redeem_tv_country)
    TextView mTxCountry;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.redeem_pvc_layout;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.my_pvc_redeem));
    }

    @Override
    protected void initActions() {
        super.initActions();
        // The watcher is attached only here, so edits made before this point do not reach
        // updateAmounts.
        getPresenter().loadPvc();
        initEdtListener();
    }

    private void initEdtListener() {
        mEtRedeemBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as 0.0, so clearing the amount still sends an update.
                if (editable != null) {
                    if (editable.toString().isEmpty()) {
                        getPresenter().updateAmounts(0.0);
                    } else {
                        Double redeemAmount;
                        // Text that Double.valueOf rejects, such as "." or "1.2.3", is treated as
                        // 0.0. For example, "12.5" gives 12.5 and "1e3" gives 1000.0.
                        try {
                            redeemAmount = Double.valueOf(editable.toString());
                        } catch (NumberFormatException e) {
                            redeemAmount = 0.0;
                        }
                        getPresenter().updateAmounts(redeemAmount);
                    }
                }
            }
        });
    }

    @Override
    public RedeemPVCPresenter createPresenter() {
        // The cast requires the hosting activity to be a BaseFragmentNavigatorActivity; any other
        // host throws ClassCastException.
        return new RedeemPVCPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @OnClick(R.id.redeem_tv_country)
    void onCountryClicked() {
        getPresenter().onCountryClicked();
    }

    @OnClick(R.id.buy_btn_confirm)
    void onRedeemClicked() {
        // Passes the EditText views themselves rather than their text, so the presenter reads
        // their contents at click time.
        getPresenter().redeemPvcBuy(mEtRedeemBuy, mEtPhoneNumber);
    }


    @Override
    public void showCountries(final List<CountryModel> countries) {
        // Any loading indicator is hidden before the dialog appears.
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));

        final CountriesAdapter mCountriesAdapter = new CountriesAdapter(countries, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                dialogInterface.dismiss();
            }
        });

        // Choosing a row replaces any typed number with "+" and the country's region code (region
        // code 44 gives "+44"), then shows the country name and tells the presenter. A list dialog
        // closes on selection by itself.
        builderSingle.setAdapter(mCountriesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                CountryModel country = mCountriesAdapter.getItem(which);
                mEtPhoneNumber.setText("+" + country.getRegionPhoneCode());
                mTxCountry.setText(country.getName());
                getPresenter().setCountry(country);
            }
        });
        builderSingle.show();
    }


    @Override
    public void showUserPvcData(ProfilePvcModel profilePvcModel) {
        checkAndSetUserFPvc(profilePvcModel);
    }

    @Override
    public void updateAmounts(String redeemAmountMoney, String redeemAmountPVC, String balanceAmountMoney, String balanceAmountPVC, String newBalanceAmountMoney, String newBalanceAmountPVC, String btnText) {
        txRedeemAmountMoney.setText(redeemAmountMoney);
        txRedeemAmountPvc.setText(redeemAmountPVC);
        txBalanceAmountMoney.setText(balanceAmountMoney);
        txBalanceAmountPvc.setText(balanceAmountPVC);
        txNewBalanceAmountMoney.setText(newBalanceAmountMoney);
        txNewBalanceAmountPvc.setText(newBalanceAmountPVC);
        btConfirm.setText(btnText);
    }

    private void checkAndSetUserFPvc(ProfilePvcModel model) {
        // Each currency label is the code with a leading space and a trailing slash, so "USD"
        // becomes " USD/". The model's currency and balance parts are used directly, so both must
        // be non-null.
        txMoneyTypeRedeemAmount.setText(" " + model.getCurrencyModel().getCode() + "/");
        txMoneyTypeBalanceAmount.setText(" " + model.getCurrencyModel().getCode() + "/");
        txMoneyTypeNewBalanceAmount.setText(" " + model.getCurrencyModel().getCode() + "/");

        BalanceModel balanceModel = model.getBalanceModel();
        NumberFormat formatter = new DecimalFormat(Constants.MONEY_FORMAT);
        // The cleared, on-hold and virtual amounts share one formatter built from
        // Constants.MONEY_FORMAT; the on-hold text goes into txPvcTvOnePvc.
        String balanceAmount = getString(R.string.slide_pvc_value_clear, formatter.format(balanceModel.getBalanceAmount()));
        String balanceHold = getString(R.string.slide_pvc_value_on_hold, formatter.format(balanceModel.getHolderAmount()));
        String balanceVirtual = getString(R.string.slide_pvc_value_clear, formatter.format(balanceModel.getVirtualAmount()));
        txCurrentBalance.setText(balanceAmount);
        txPvcTvOnePvc.setText(balanceHold);
        txVirtualBalance.setText(balanceVirtual);
    }
}
