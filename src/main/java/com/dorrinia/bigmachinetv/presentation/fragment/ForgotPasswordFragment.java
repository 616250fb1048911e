/*
 * Drives the password-recovery screen on top of the drawer-menu base: the user picks a country,
 * enters a phone number and a password, and confirms. The fragment only forwards taps and the raw
 * EditTexts to the presenter. The presenter answers through the view interface by toggling the
 * progress bar, showing a country list, showing a toast or asking a question. A chosen country is
 * stored on the presenter and shown as a plus-prefixed code and a name; the typed answer to the
 * question is passed back with setAnswer.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.logic.presentor.ForgotPasswordPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ForgotPassMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordFragment extends BaseDrawerMenuFragment<ForgotPassMvpView, ForgotPasswordPresenter> implements
        ForgotPassMvpView {
    @BindView(R.id.forgot_pb)
    ProgressBar mProgressBar;
    @BindView(R.id.reg_et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.reg_et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.forgot_tv_country)
    TextView mEtCountry;
    @BindView(R.id.reg_et_password)
    EditText mEtPass;

    /**
     * Tracks whether mEtPass currently shows plain text; it starts false, so the first tap
     * switches to visible input.
     */
    private boolean isPassShowing = false;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_forgot_pass;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);

        toolbar.setTitleText(getString(R.string.forgot_pass_title));
    }

    @OnClick(R.id.forgot_cv_countries)
    public void onCountriesClicked() {
        getPresenter().onCountriesClicked();
    }

    @OnClick(R.id.forgot_btn_confirm)
    public void onConfirmClicked() {
        // The EditText views themselves, not their text, are handed over, so the presenter reads
        // their contents itself.
        getPresenter().onConfirmClicked(mEtPhoneNumber, mEtPass);
    }

    @OnClick(R.id.reg_iv_see_pass)
    void onShowPassClicked() {
        // Each tap flips between masked and visible input types. The flag is updated after the
        // call, so it always describes the state just applied.
        if (isPassShowing) {
            mEtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        isPassShowing = !isPassShowing;
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCountries(List<CountryModel> countries) {
        // Hides the progress bar before building the dialog, so the list appears without the
        // spinner.
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));

        final CountriesAdapter mCountriesAdapter = new CountriesAdapter((ArrayList) countries, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(mCountriesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CountryModel country = mCountriesAdapter.getItem(which);

                getPresenter().setCountry(country);

                // For a region code of 44 the code field shows "+44". The presenter gets the whole
                // model, while the two fields only display it.
                mEtPhoneCode.setText("+" + country.getRegionPhoneCode());
                mEtCountry.setText(country.getName());
            }
        });
        builderSingle.show();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String string) {
        Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showQuestion(String question) {
        new MaterialDialog.Builder(getContext())
                .title("Answer the question:")
                .content(question)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        getPresenter().setAnswer(input.toString());
                    }
                }).show();
    }

    @Override
    public ForgotPasswordPresenter createPresenter() {
        // Requires the host activity to be a BaseFragmentNavigatorActivity; otherwise the cast
        // throws.
        return new ForgotPasswordPresenter((BaseFragmentNavigatorActivity) getActivity());
    }
}
