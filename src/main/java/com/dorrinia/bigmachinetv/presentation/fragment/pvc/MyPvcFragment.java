/*
 * Shows the user's PVC balance, the value of one PVC in the user's currency, and the balance
 * converted to that currency, and forwards buy, redeem and gift taps to MyPvcPresentor. A
 * ProfilePvcModel passed as the serializable "pvc" argument is handed to the presenter in
 * initActions. Returning to this screen from the back stack asks the presenter to load again.
 * setDataPvc is the MyPvcMvpView entry through which that data reaches the text views.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.presentor.pvc.MyPvcPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MyPvcMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyPvcFragment extends BaseFragment<MyPvcMvpView, MyPvcPresentor>
        implements MyPvcMvpView {

    //region Stuff

    public static final String ARG_PVC = "pvc";

    @BindView(R.id.my_pvc_tv_current_value)
    TextView mUserPvc;

    @BindView(R.id.my_pvc_tv_one_currency)
    TextView mOneCurrencyText;

    @BindView(R.id.my_pvc_tv_your_pvc)
    TextView mCountMoneyText;

    @BindView(R.id.my_pvc_tv_your_currency)
    TextView mCountMoneyInPvcText;

    @BindView(R.id.my_pvc_tv_one_pvc)
    TextView mOneText;

    //endregion

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_my_pvc;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(R.string.my_pvc_toolbar_title);
    }

    //region Listeners

    @OnClick(R.id.my_pvc_rl_buy)
    public void onBuyPVCClicked() {
        getPresenter().onBuyPVCClicked();
    }

    @OnClick(R.id.my_pvc_rl_redeem)
    void onRedeemClicked() {
        getPresenter().onRedeemClicked();
    }

    @OnClick(R.id.my_pvc_rl_gift)
    void onGiftPvcClicked() {
        getPresenter().onGiftPvcClicked();
    }

    //endregion

    @Override
    public MyPvcPresentor createPresenter() {
        // The cast requires the hosting activity to be a BaseFragmentNavigatorActivity; any other
        // host throws ClassCastException here.
        return new MyPvcPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Arguments are optional; without them no model is handed to the presenter at this point.
        if (getArguments() != null) {
            getPresenter().setPvc((ProfilePvcModel) getArguments().getSerializable(ARG_PVC));
        }
    }

    //region MyPvcMvpView Stuff


    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // Asks for fresh data each time the fragment comes back from the back stack, not only when
        // it is first set up.
        getPresenter().loadPvc();
    }

    @Override
    public void setDataPvc(ProfilePvcModel mProfilePvcModel) {
        // A null model leaves every text view unchanged.
        if (mProfilePvcModel != null) {
            String pvc = "1 PVC = ";
            // The fixed label "1 PVC = " is passed with "1" as the part given to setColor together
            // with my_pvc_text_color.
            TextUtils.setColor(mOneText, pvc, "1", ContextCompat.getColor(getContext(), R.color.my_pvc_text_color));

            // One formatter built from Constants.MONEY_FORMAT formats every number here, so the
            // digits in each full string match the substring passed to setColor.
            NumberFormat formater = new DecimalFormat(Constants.MONEY_FORMAT);

            // Each block checks only the fields it reads, so a partial model still fills the views
            // whose data is present and leaves the others as they were.
            if (mProfilePvcModel.getBalanceModel() != null && mProfilePvcModel.getBalanceModel().getBalanceAmount() != null) {
                String textPvc  = getString(R.string.my_pvc_pvc, formater.format(mProfilePvcModel.getBalanceModel().getBalanceAmount()));
                mUserPvc.setText(textPvc);
            }
            if (mProfilePvcModel.getCurrencyModel() != null && mProfilePvcModel.getCurrencyModel().getExcangeRate() != null) {
                String fullOneCurrency = getString(R.string.slide_pvc_value_currency, formater.format(mProfilePvcModel.getCurrencyModel().getExcangeRate()), mProfilePvcModel.getCurrencyModel().getCode());
                TextUtils.setColor(mOneCurrencyText, fullOneCurrency, formater.format(mProfilePvcModel.getCurrencyModel().getExcangeRate())
                        , ContextCompat.getColor(getContext(), R.color.my_pvc_text_color));
            }
            // The converted line needs the balance amount, its currency value and the currency
            // model, but not the exchange rate. Both halves reuse the same formatted numbers, so
            // each substring passed to setColor appears in its full text.
            if (mProfilePvcModel.getBalanceModel() != null && mProfilePvcModel.getBalanceModel().getOnCurrency() != null && mProfilePvcModel.getBalanceModel().getBalanceAmount() != null
                    && mProfilePvcModel.getCurrencyModel() != null) {
                String fullTextPvc = getString(R.string.my_pvc_pvc, formater.format(mProfilePvcModel.getBalanceModel().getBalanceAmount())) + " = ";
                String fullTextCurrency = getString(R.string.slide_pvc_value_currency, formater.format(mProfilePvcModel.getBalanceModel().getOnCurrency()), mProfilePvcModel.getCurrencyModel().getCode());
                TextUtils.setColor(mCountMoneyText, fullTextPvc, formater.format(mProfilePvcModel.getBalanceModel().getBalanceAmount()), ContextCompat.getColor(getContext(), R.color.my_pvc_text_color));
                TextUtils.setColor(mCountMoneyInPvcText, fullTextCurrency, formater.format(mProfilePvcModel.getBalanceModel().getOnCurrency()), ContextCompat.getColor(getContext(), R.color.my_pvc_text_color));
            }
        }
    }

//endregion
}
