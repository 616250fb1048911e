/*
 * Credit purchase screen. Tapping the country label asks the presenter for countries, and the
 * presenter answers through showCountries with a pick-list dialog. The chosen country is shown and
 * handed back via setCountry. Each edit of the amount field rewrites the two summary labels with
 * that amount. Confirm passes the EditText itself to the presenter, which reads the value.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.logic.presentor.pvc.BuyPVCPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.BuyPVCMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.List;

public class BuyPVCFragment extends BaseFragment<BuyPVCMvpView, BuyPVCPresenter> implements BuyPVCMvpView {
    @BindView(R.id.buy_tv_country)
    public TextView mTvCounty;
    @BindView(R.id.buy_et_amount)
    public EditText mEtAmount;
    @BindView(R.id.buy_tv_buy)
    public TextView mTvBuy;
    @BindView(R.id.buy_tv_for)
    public TextView mTvFor;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.buy_pvc_layout;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.buy_pvc_buy_credit));
    }

    @Override
    protected void initActions() {
        super.initActions();
        // The watcher is attached after the base actions, once the bound views exist.
        initEdtListener();
    }

    @OnClick (R.id.buy_tv_country)
    public void onCountryClicked() {
        getPresenter().onCountryClicked();
    }

    @OnClick (R.id.buy_btn_confirm)
    public void onBuyClicked() {
        getPresenter().onBuyClicked(mEtAmount);
    }

    @Override
    public BuyPVCPresenter createPresenter() {
        return new BuyPVCPresenter((BaseFragmentNavigatorActivity)getActivity());
    }

    private void initEdtListener() {
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null) {
                    // Clearing the field resets both labels to 0 instead of leaving the last
                    // amount. For example, "25" calls updBuyFor(25).
                    if(s.toString().isEmpty()) {
                        updBuyFor( 0 );
                    } else {
                        try {
                            // Integer.valueOf also throws for values outside int range. For
                            // example, "3000000000" falls into the catch below just as letters
                            // would.
                            Integer amount = Integer.valueOf( s.toString() );
                            updBuyFor( amount );
                        } catch (NumberFormatException e) {
                            // Text that is not a valid int leaves the labels as they are.
                        }
                    }
                }
            }
        });
    }

    /**
     * The same integer feeds both format strings, and no conversion is applied here. An amount of
     * 5 formats buy_pvc_value with 5 and buy_usd_value with 5.
     */
    private void updBuyFor(int amount) {
        mTvBuy.setText(getString(R.string.buy_pvc_value,amount));
        mTvFor.setText(getString(R.string.buy_usd_value,amount));
    }

    @Override
    public void showCountries(final List<CountryModel> list) {
        // The list has arrived, so the loading indicator is hidden before the dialog appears.
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));

        final CountriesAdapter mCountriesAdapter = new CountriesAdapter(list, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Choosing an item dismisses the dialog, which is standard AlertDialog list behaviour. The
        // name goes into the country label and the full model goes to the presenter.
        builderSingle.setAdapter(mCountriesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CountryModel item = mCountriesAdapter.getItem(which);
                mTvCounty.setText( item.getName());
                getPresenter().setCountry(item);
            }
        });
        builderSingle.show();
    }
}
