/*
 * Lets the user change their phone number. A country picker fills the code field and country label
 * and passes the chosen country to the presenter, and confirm hands both fields to the presenter.
 * Until a code is present, touching the number field opens the picker instead of starting an edit.
 * The presenter answers a country request by calling showCountries with the list to choose from.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.logic.presentor.EditPhonePresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditPhoneMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.List;

public class EditNumberFragment extends BaseFragment<EditPhoneMvpView, EditPhonePresenter> implements EditPhoneMvpView {

    @BindView(R.id.reg_tv_country)
    TextView mTxCountry;
    @BindView(R.id.reg_et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.reg_et_phone_code)
    EditText mEtPhoneCode;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.edit_number_layout;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.edit_number_title));
    }

    @Override
    public EditPhonePresenter createPresenter() {
        return  new EditPhonePresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    protected void initActions() {
        // While the code field is empty, this consumes the touch so the number field cannot start
        // editing, and lifting the finger opens the picker. Once a code is set, it returns false
        // and normal editing goes ahead.
        mEtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean method = false;
                if(mEtPhoneCode.getText().toString().isEmpty()){
                    // Only ACTION_UP triggers the picker, so one tap (a down followed by an up)
                    // opens it once rather than on every event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onCountryClicked();
                    }

                    method = true;
                }
                return method;
            }
        });
    }

    @OnClick(R.id.reg_tv_country)
    void onCountryClicked() {
        getPresenter().onCountryClicked();
    }
    @OnClick(R.id.change_question_btn_confirm)
    void onConfirmClicked() {
        // Passes the EditText views themselves, so the presenter reads their contents.
        getPresenter().onConfirmClicked(mEtPhoneCode, mEtPhoneNumber);
    }

    @Override
    public void showCountries(List<CountryModel> countries) {
        // The list has arrived, so the base class's loading indicator is cleared before the dialog
        // opens.
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));
        final CountriesAdapter mCountriesAdapter = new CountriesAdapter(countries, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // A row tap closes the list dialog and reports the row index, which the adapter maps back
        // to a CountryModel.
        builderSingle.setAdapter(mCountriesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CountryModel country = mCountriesAdapter.getItem(which);
                // For example, a region code of 44 fills the field with "+44"; a non-empty code
                // also lifts the touch guard on the number field.
                mEtPhoneCode.setText("+" + country.getRegionPhoneCode());
                mTxCountry.setText(country.getName());
                getPresenter().setCountry(country);
            }
        });
        builderSingle.show();

    }
}
