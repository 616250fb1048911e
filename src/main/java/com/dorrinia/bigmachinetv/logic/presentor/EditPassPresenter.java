/*
 * Validates a password change typed into three fields and sends it directly to the REST service,
 * with no manager in between. onSaveClicked trims the three values, and an empty field or a
 * mismatched repeat shows a toast instead of sending. Otherwise it calls gtRequest unless a
 * request is already pending. isNowLoading is set before sending and cleared in both callbacks, so
 * save presses while waiting are ignored. Success calls changedPassSuccess; an error reply or a
 * failure hides loading and passes the error to StaticUtils.handleRestError.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.requests.ChangePasswordRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditPassMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for changing pass
 */
public class EditPassPresenter extends BasePresentor<EditPassMvpView> {

    public EditPassPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void onSaveClicked(EditText editTextOldPass, EditText editTextNewPass , EditText editTextNewPassRepeat ){
        // Because of trimming, a value of only spaces counts as empty, and leading or trailing
        // spaces never reach the server.
        String sOldPass = editTextOldPass.getText().toString().trim();
        String sNewPass = editTextNewPass.getText().toString().trim();
        String sNewPassRepeat = editTextNewPassRepeat.getText().toString().trim();

        if (sOldPass.isEmpty()
                || sNewPass.isEmpty()
                || sNewPassRepeat.isEmpty()){
            if (isViewAttached()) {
                getView().showToast(mContext.getResources().getString(R.string.check_empty_fields));
            }
        }else if (!sNewPassRepeat.equals(sNewPass)){
            if (isViewAttached()) {
                getView().showToast(mContext.getResources().getString(R.string.passwords_not_equal));
            }
        }else{

            if (!isNowLoading) {
                gtRequest(sOldPass, sNewPass, sNewPassRepeat);
            }
        }
    }

    /**
     * True from the moment gtRequest starts until either callback runs.
     */
    private boolean isNowLoading = false;

    private void gtRequest(String sOldPass, String sNewPass, String sNewPassRepeat) {
        isNowLoading = true;
        // This call has no attach check, so a view must be attached when save is pressed. The
        // callbacks check getView for null instead, since the view may detach while the request is
        // pending.
        getView().showLoading();

        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setOldPassword(sOldPass);
        changePasswordRequest.setPassword(sNewPass);
        changePasswordRequest.setPasswordRepeat(sNewPassRepeat);

        RestServiceFactory.getApiService(mContext).changePassword(changePasswordRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                isNowLoading = false;
                // Success requires both body and its data to be non-null. Anything else, including
                // an HTTP error status where Retrofit leaves body null, is passed to
                // handleRestError with the response.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().changedPassSuccess();
                    }
                }else {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    // Called whether or not a view is attached.
                    StaticUtils.handleRestError(response, mContext);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                // A network failure hides loading and shows the no-connection message; the save
                // button works again afterwards.
                isNowLoading = false;
                if (getView() != null) {
                    getView().hideLoading();
                }
                StaticUtils.handleRestError(mContext);
            }
        });

    }
}
