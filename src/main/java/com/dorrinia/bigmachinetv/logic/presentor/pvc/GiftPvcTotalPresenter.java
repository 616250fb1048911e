/*
 * Turns the gift amount typed on screen and the viners picked on another screen into totals in PVC
 * and in money, and then sends the gift. GlobalProfileManager loads the user's PVC data and calls
 * back onUserPvcloaded, which stores it and redraws through updateGift. OnVinersSelected events
 * replace the chosen ids and redraw the same way. A click is turned into a SendGiftRequest and
 * queued with Retrofit. The isLoading flag stays set from an accepted click until a response, a
 * network failure or a parse error, so at most one request is in flight.
 */
package com.dorrinia.bigmachinetv.logic.presentor.pvc;

import android.os.Bundle;
import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.data.models.profile.BalanceModel;
import com.dorrinia.bigmachinetv.data.models.profile.CurrencyModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.data.models.requests.SendGiftRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.managers.GlobalProfileManager;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.logic.presentor.pvc.giftpvc.GiftPvcChooseVinersPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.GiftPvcChooseVinersFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.GiftPvcTotalMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.OnVinersSelected;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the gift screen. It keeps the viners chosen on GiftPvcChooseVinersFragment, formats
 * the totals against the user's balance and sends the gift.
 */
public class GiftPvcTotalPresenter extends BasePresentor<GiftPvcTotalMvpView> implements GlobalProfileManager.GlobalProfileManagerListener {

    /**
     * Created with this presenter as its listener, so loadPvc results come back through
     * onUserPvcloaded or onUserPvcLoadFailed.
     */
    private GlobalProfileManager mGlobalProfileManager;
    /**
     * Null until the first load succeeds, and updateGift does nothing while it is null.
     */
    private ProfilePvcModel mProfilePvcModel;
    /**
     * Replaced by onEvent each time the choice changes. An empty list makes every total zero.
     */
    private ArrayList<Integer> mVinersIds = new ArrayList<>();
    /**
     * The last amount given to updateGift, reused when the balance or the choice of viners
     * changes.
     */
    private Double mGiftAmount = 0d;
    /**
     * Set when a click is accepted and cleared on every outcome, which blocks a second send while
     * one is pending.
     */
    private boolean isLoading = false;

    public GiftPvcTotalPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mGlobalProfileManager = new GlobalProfileManager(mContext, this);
    }

    public void loadPvc() {
        mGlobalProfileManager.loadUserPvc();
    }

    @Override
    public void onUserPvcloaded(ProfilePvcModel profilePvcModel) {
        // Stored even when no view is attached, so a later updateGift can still work.
        mProfilePvcModel = profilePvcModel;
        if (isViewAttached()) {
            if (profilePvcModel.getCurrencyModel() != null) {
                getView().updType(profilePvcModel.getCurrencyModel().getCode());
            }
            // Redraws with the remembered amount, which is 0 before the user has entered one.
            updateGift(mGiftAmount);
        }
    }

    /**
     * Does nothing until PVC data has loaded. The total is the amount times the number of chosen
     * viners; the balance after is the balance minus that total. Money is PVC times the exchange
     * rate, formatted as "0.00".
     */
    public void updateGift(Double giftAmount) {
        mGiftAmount = giftAmount;
        if (mProfilePvcModel != null && mProfilePvcModel.getBalanceModel() != null && mProfilePvcModel.getCurrencyModel() != null) {
            BalanceModel balanceModel = mProfilePvcModel.getBalanceModel();
            CurrencyModel currencyModel = mProfilePvcModel.getCurrencyModel();
            NumberFormat decimalFormat = new DecimalFormat(Constants.MONEY_FORMAT);
            double rate = currencyModel.getExcangeRate();
            // For example, 5 PVC to 3 viners gives 15; with a balance of 100 and a rate of 2, the
            // view shows 15/30 for the total and 85/170 for the balance after.
            double total = giftAmount * mVinersIds.size();
            double balance = balanceModel.getBalanceAmount();
            String totalMoney = mContext.getString(R.string.slide_value_clear, decimalFormat.format(total * rate));
            String totalPvc = mContext.getString(R.string.slide_value_clear, decimalFormat.format(total));
            String balanceBeforeMoney = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balance * rate));
            String balanceBeforePvc = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balance));
            // Shown as it is even when the total exceeds the balance; 15 from a balance of 10
            // shows -5.
            String balanceAfterMoney = mContext.getString(R.string.slide_value_clear, decimalFormat.format((balance - total) * rate));
            String balanceAfterPvc = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balance - total));
            String btnText = mContext.getString(R.string.gift_btn_text_upd, decimalFormat.format(total * rate), decimalFormat.format(total));
            if (isViewAttached()) {
                // Each total string is passed twice, filling two pairs of slots in the view.
                getView().updGift(totalMoney, totalPvc, balanceBeforeMoney, balanceBeforePvc, totalMoney, totalPvc, balanceAfterMoney, balanceAfterPvc);
                getView().updBtn(btnText);
            }
        }
    }

    /**
     * The amount must not be empty. It is sent with the ids of the chosen viners.
     */
    public void onGiftBtnClicked(EditText amount) {
        // Text made only of spaces counts as empty.
        if (amount.getText().toString().trim().isEmpty()) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.check_empty_fields));
            }
        } else if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showLoading();
            }
            SendGiftRequest request = new SendGiftRequest();
            try {
                // The text is parsed as a double and narrowed to float; text that does not parse
                // resets the flag and shows the empty-fields message.
                request.setAmount(Double.valueOf(amount.getText().toString().trim()).floatValue());
            } catch (NumberFormatException e) {
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showToast(mContext.getString(R.string.check_empty_fields));
                }
                return;
            }
            // The current id list goes with the request; it is not the amount stored by
            // updateGift.
            request.setVinersIds(mVinersIds);
            sendGift(request);
        }
    }

    private void sendGift(SendGiftRequest request) {
        // Queued asynchronously; the outcome arrives in one of the two callbacks below.
        RestServiceFactory.getApiService(mContext).sendGift(request).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleGiftResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    private void handleGiftResponse(Response<BaseResponseModel<Void>> response) {
        // Cleared before the checks, so a retry is possible after both success and error.
        isLoading = false;
        // Counts as sent only when the response, its body and its data are all present; anything
        // else goes to the shared REST error handling.
        if (response != null && response.body() != null && response.body().getData() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().giftSentSuccess();
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    /**
     * Hands the current choice to the viners screen, which comes back with OnVinersSelected.
     */
    public void onChooseVinersClicked() {
        Bundle bundle = new Bundle();
        // The current ids are handed over so the viners screen can start with them checked.
        bundle.putIntegerArrayList(GiftPvcChooseVinersPresenter.SELECTED_LIST, mVinersIds);
        openFragment(GiftPvcChooseVinersFragment.class, true, bundle);
    }

    @Subscribe
    public void onEvent(OnVinersSelected event) {
        // Rebuilt from scratch rather than appended, so the previous choice is dropped.
        mVinersIds = new ArrayList<>();
        for (VineItemPersonModel vineItemPersonModel : event.getCheckedModels()) {
            mVinersIds.add(vineItemPersonModel.getId());
        }
        if (isViewAttached()) {
            getView().setCountViners(mVinersIds.size());
        }
        // Recomputes the totals for the new viner count.
        updateGift(mGiftAmount);
    }

    @Override
    public void onProfileInfoLoaded(ProfileModel profileModel) {

    }

    @Override
    public void onProfileLoadFailed() {
        // Hides the loading indicator if one is shown.
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void onUserPvcLoadFailed() {
        // A failed PVC load leaves the previous totals in place and hides the loading indicator.
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }
}
