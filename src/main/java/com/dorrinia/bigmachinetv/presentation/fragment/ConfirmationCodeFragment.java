/*
 * Screen where the user types a confirmation code. It copies the phone, password, country id and
 * two mode flags from its arguments into the presenter, then forwards next and resend taps. The
 * presenter reports back through showProgress, hideProgress and showMessage. The host activity
 * must be a BaseFragmentNavigatorActivity for the presenter to be created.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.ConfirmCodePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ConfirmationMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

public class ConfirmationCodeFragment extends BaseFragment<ConfirmationMvpView, ConfirmCodePresentor> implements ConfirmationMvpView {

    @BindView(R.id.confirm_et_code_field)
    EditText mCodeField;
    @BindView(R.id.confirm_pb)
    ProgressBar mProgressBar;

    /**
     * Keys a caller puts in the argument Bundle; the caller must use these exact strings or the
     * values are not found.
     */
    public static final String ARG_PHONE = "pnoneNumber";
    public static final String ARG_COUNTRY = "idCountry";
    public static final String ARG_PASS = "password";
    public static final String ARG_FORGOT_PASS = "is_forgot_pass";
    public static final String ARG_UPDATE_NUMBER = "is_update_number";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_confirmation_code;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(R.string.confirmation_toolbar_title);
    }

    @Override
    protected void initActions() {
        // Without arguments none of the setters below run.
        if(getArguments() != null) {
            // A missing phone or password falls back to an empty string, and a missing flag falls
            // back to false.
            getPresenter().setUserData(getArguments().getString(ARG_PHONE, ""), getArguments().getString(ARG_PASS, ""));
            getPresenter().setForgotPassMode(getArguments().getBoolean(ARG_FORGOT_PASS, false));
            getPresenter().setmIsUpdateNumberMode(getArguments().getBoolean(ARG_UPDATE_NUMBER, false));
            // getInt yields 0 when the country id key is absent.
            getPresenter().setIdCountry(getArguments().getInt(ARG_COUNTRY));
        }
    }

    @OnClick(R.id.confirm_tv_resend)
    void onResendClicked() {
        getPresenter().onResendClicked();
    }

    @OnClick(R.id.confirm_bv_next_step)
    void onNextStepClicked() {
        // Sends the raw field text to the presenter without checking it here.
        getPresenter().onNextClicked(mCodeField.getText().toString());
    }

    @Override
    public ConfirmCodePresentor createPresenter() {
        return new ConfirmCodePresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Shows a short toast using the fragment's context.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
