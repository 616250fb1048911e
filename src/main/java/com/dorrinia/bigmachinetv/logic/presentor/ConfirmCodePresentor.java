/*
 * Drives the confirmation-code screen in three modes: sign-up confirmation, forgot-password
 * confirmation and phone-number update. Callers set the phone and password, the country id and the
 * two mode flags before the user presses next. onNextClicked then builds the request that fits the
 * mode and sends it through ConfirmCodeManager, which answers through the listener methods below.
 * The number-update flag takes precedence over the forgot-password flag. Success saves the token
 * or posts events, then navigates if a view is attached; failures and resends only hide the
 * progress indicator.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeUpdateNumberRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeUpdateNumberResponse;
import com.dorrinia.bigmachinetv.logic.managers.ConfirmCodeManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformSetupFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ConfirmationMvpView;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.events.MobileNumberChangedEvent;
import com.dorrinia.bigmachinetv.utils.events.UserStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirm code screen presenter
 */
public class ConfirmCodePresentor extends BasePresentor<ConfirmationMvpView> implements ConfirmCodeManager.ConfirmCodeManagerListener {

    private String mPhone;
    private String mPassword;
    /**
     * Read only in update-number mode, and 0 if setIdCountry was never called.
     */
    private int mIdCountry;

    private boolean mIsForgotPassMode = false;
    private boolean mIsUpdateNumberMode = false;

    /**
     * Created after the base constructor has run, so the manager receives the hosting activity as
     * its context.
     */
    ConfirmCodeManager mConfirmCodeManager = new ConfirmCodeManager(mContext, this);

    public ConfirmCodePresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void setUserData(String phone, String password) {
        mPhone = phone;
        mPassword = password;
    }

    public void setIdCountry(int idCountry){
        mIdCountry = idCountry;
    }

    public void setForgotPassMode(boolean isForgotPassMode){
        mIsForgotPassMode = isForgotPassMode;
    }

    public void setmIsUpdateNumberMode(boolean mIsUpdateNumberMode) {
        this.mIsUpdateNumberMode = mIsUpdateNumberMode;
    }

    public void onNextClicked(String code){
        if (isViewAttached()){
            getView().showProgress();
        }

        // Update-number mode sends code, phone and country id but no password, and the
        // forgot-password flag is not consulted at all.
        if (mIsUpdateNumberMode) {
            ConfirmCodeUpdateNumberRequestModel mCodeUpdateNumberRequestModel = new ConfirmCodeUpdateNumberRequestModel();
            mCodeUpdateNumberRequestModel.setCode(code);
            mCodeUpdateNumberRequestModel.setPhone(mPhone);
            mCodeUpdateNumberRequestModel.setCountryId(mIdCountry);

            mConfirmCodeManager.confirmUpdateNumber(mCodeUpdateNumberRequestModel);
        }else {
            ConfirmCodeRequestModel confirCodeRequestModel = new ConfirmCodeRequestModel();
            confirCodeRequestModel.setPassword(mPassword);
            confirCodeRequestModel.setPhone(mPhone);
            confirCodeRequestModel.setCode(code);

            // The other two modes send the same phone, password and code; only the manager method,
            // and with it the request, differs.
            if (mIsForgotPassMode) {
                mConfirmCodeManager.confirmForgotPass(confirCodeRequestModel);
            } else {
                mConfirmCodeManager.confirm(confirCodeRequestModel);
            }
        }

    }

    public void onResendClicked(){
        if (isViewAttached()){
            getView().showProgress();
        }
        // A resend carries phone and password but no code. It is built the same way whatever mode
        // flags are set.
        ConfirmCodeRequestModel confirCodeRequestModel = new ConfirmCodeRequestModel();
        confirCodeRequestModel.setPassword(mPassword);
        confirCodeRequestModel.setPhone(mPhone);

        mConfirmCodeManager.resend(confirCodeRequestModel);
    }

    /**
     * Overloaded with the update-number variant below; the response type the manager passes
     * selects which one runs.
     */
    @Override
    public void onCodeConfirmed(ConfirmCodeResponse confirmCodeResponse) {
        // The access token is saved whether or not a view is attached, before navigating away.
        PreferencesUtils.saveUserToken(mContext, confirmCodeResponse.getAccessToken());
        // Only the forgot-password path posts Authorized, and it does so even when no view is
        // attached.
        if (mIsForgotPassMode) {
            EventBus.getDefault().post(new UserStateEvent(UserStateEvent.State.Authorized));
        }
        if (isViewAttached()){
            getView().hideProgress();

            // Sign-up pushes PlatformSetupFragment onto the stack (isRoot false), passing the
            // response's cid under "channelId". Forgot-password instead makes PlatformFragment the
            // new root.
            if (!mIsForgotPassMode) {
                Bundle arg = new Bundle();
                arg.putInt("channelId", confirmCodeResponse.getCid());

                openFragment(PlatformSetupFragment.class, false, arg);
            }else{
                openRootFragment(PlatformFragment.class, null);
            }
        }
    }


    @Override
    public void onCodeConfirmed(ConfirmCodeUpdateNumberResponse confirmCodeUpdateNumberResponse) {
        // The posted number is mPhone from setUserData. It is posted before the view check, so
        // subscribers learn of the change even if the screen is gone; only the navigation needs a
        // view.
        EventBus.getDefault().post(new MobileNumberChangedEvent(mPhone));
        if (isViewAttached()){
            getView().hideProgress();

            openRootFragment(PlatformFragment.class, null);
        }
    }

    /**
     * A failure leaves the mode flags and stored user data unchanged, so pressing next again sends
     * the same kind of request.
     */
    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void onResendSended() {
        if (isViewAttached()){
            getView().hideProgress();
        }
    }
}
