/*
 * Runs the phone login screen: phone code, number, password, a country picker and a remember
 * checkbox. Clicks go to a LoginPresenter, except the show-password toggle, which the fragment
 * handles itself. The presenter's side is reached through the LoginFragmentMvpView methods, which
 * toggle the progress bar, show a toast, open the country list or prefill stored credentials. A
 * country chosen in the dialog sets both the phone code field and the country label, and login
 * later sends that label's text.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.logic.presentor.LoginPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.LoginFragmentMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment
        extends BaseDrawerMenuFragment<LoginFragmentMvpView, LoginPresenter>
        implements LoginFragmentMvpView {

    @BindView(R.id.login_et_phone_number)
    EditText mEtPhoneNumber;

    @BindView(R.id.login_et_phone_code)
    EditText mEtPhoneCode;

    @BindView(R.id.login_et_password)
    EditText mEtPassword;

    @BindView(R.id.login_pb)
    ProgressBar mProgressBar;

    @BindView(R.id.login_btn_country)
    TextView mTxCountry;

    @BindView(R.id.login_cb_remember)
    CheckBox mCheckBox;
    /**
     * Whether the password is shown as plain text; it starts false, so the first toggle switches
     * the field to the visible variation, and each onShowPassClicked flips it.
     */
    private boolean isPassShowing = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_login_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Initialises the Facebook SDK every time the view is created, so it is set up before the
        // Facebook button can be tapped.
        FacebookSdk.sdkInitialize(getContext());
        return v;
    }

    @Override
    protected void initActions() {
        // While no phone code is set, touching the number field opens the country picker instead
        // of focusing it. The listener consumes every touch (returns true) but opens the picker
        // only on ACTION_UP, so one tap opens one dialog. Once a code is present it returns false
        // and the EditText handles touches as usual.
        mEtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean b = false;
                if (mEtPhoneCode.getText().toString().isEmpty()) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        onCountryClicked();
                    }
                    b = true;
                }
                return b;
            }
        });
        // Asks the presenter for stored credentials; prefillUserData is the view method that
        // writes them into the fields.
        getPresenter().getUserData();
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.login_title));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @OnClick(R.id.reg_ll_facebook)
    public void onFacebookClicked() {
        getPresenter().onFacebookClicked();
    }

    @OnClick(R.id.registration_tv_forgot_pass)
    void onForgotPassClicked() {
        getPresenter().onForgotPassClicked();
    }

    @OnClick(R.id.login_btn_login)
    void onLoginClicked() {
        // Hands over the EditText views themselves rather than their text, together with the
        // remember flag and the displayed country name.
        getPresenter().login(mEtPhoneCode, mEtPhoneNumber, mEtPassword, mCheckBox.isChecked(), mTxCountry.getText().toString());
    }

    @OnClick(R.id.login_btn_country)
    void onCountryClicked() {
        getPresenter().onCountryClicked();
    }

    @OnClick(R.id.reg_iv_see_pass)
    void onShowPassClicked() {
        // The flag's value before the switch decides the direction: true masks the password, false
        // reveals it. It is flipped only after the input type is set.
        if (isPassShowing) {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Log.i("mTAG", "pass invis");

        } else {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Log.i("mTAG", "pass vis");
        }
        isPassShowing = !isPassShowing;
    }

    @Override
    public void showToast(String stringError) {
        Toast.makeText(getContext(), stringError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccess() {
        Log.i("mTAG", "Login success");
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        Log.i("mTAG", "show pb");
    }

    @Override
    public void showCountries(List<CountryModel> countries) {
        // Hides the progress bar before the dialog opens, in case showLoading was called while the
        // countries were being fetched.
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));
        // The cast means the presenter must pass an ArrayList; any other List implementation
        // throws ClassCastException here.
        final CountriesAdapter mCountriesAdapter = new CountriesAdapter((ArrayList<CountryModel>) countries, getContext());
        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(mCountriesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row index in the adapter. The dialog closes after the
                // choice, and the code gets a leading '+', so a region code of 44 becomes '+44'.
                CountryModel country = mCountriesAdapter.getItem(which);
                mEtPhoneCode.setText("+" + country.getRegionPhoneCode());
                mTxCountry.setText(country.getName());
            }
        });
        builderSingle.show();
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        Log.i("mTAG", "hide pb");
    }

    @Override
    public void prefillUserData(String code, String phone, String pass, String country) {
        // Overwrites all four fields, including the password, with exactly what the caller passes.
        mEtPhoneCode.setText(code);
        mEtPhoneNumber.setText(phone);
        mEtPassword.setText(pass);
        mTxCountry.setText(country);
    }
}
