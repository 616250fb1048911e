/*
 * Collects sign-up details on one screen and hands them to the presenter, with the views bound to
 * the annotated fields through ButterKnife. Country, state, city and secret question are picked
 * from single-choice dialogs opened by showCountries, showStates, showCities and showQuestions;
 * each dialog first hides the progress bar, then on selection passes the chosen item to the
 * presenter and shows its text. Picking a country clears state and city, and picking a state
 * clears city, so the chain is meant to be filled from country downward. Confirm copies the typed
 * fields and the displayed date into one reused SignUpRequestModel and passes it to the presenter.
 * A picked date goes from DatePicker to the presenter, and showDate writes the text into the date
 * field.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CityModel;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;
import com.dorrinia.bigmachinetv.data.models.StateModel;
import com.dorrinia.bigmachinetv.data.models.requests.SignUpRequestModel;
import com.dorrinia.bigmachinetv.logic.presentor.RegistrationFragmentPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.CountriesAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.RegBaseAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.SecretQuestionsAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.RegistrationFragmentMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.presentation.views.DatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the MVP view the presenter drives and as the listener that receives dates from
 * DatePicker.
 */
public class RegistrationFragment extends BaseDrawerMenuFragment<RegistrationFragmentMvpView, RegistrationFragmentPresenter> implements RegistrationFragmentMvpView, DatePicker.IDatePickerListener {

    @BindView(R.id.reg_et_password)
    EditText mEtPassword;

    @BindView(R.id.reg_pb)
    ProgressBar mProgressBar;

    @BindView(R.id.reg_et_phone_code)
    EditText mEtPhoneCode;

    @BindView(R.id.reg_et_phone_number)
    EditText mEtPhoneNumber;

    @BindView(R.id.reg_tv_country)
    TextView mTvCountry;

    @BindView(R.id.reg_tv_date)
    TextView mTvDate;

    @BindView(R.id.reg_et_question)
    TextView mEtQuestion;

    @BindView(R.id.reg_et_state)
    TextView mEtState;

    @BindView(R.id.reg_tv_city)
    TextView mEtCity;

    @BindView(R.id.reg_et_first_name)
    EditText mEtFirstName;

    @BindView(R.id.reg_et_last_name)
    EditText mEtLastName;

    @BindView(R.id.reg_et_email)
    EditText mEtEmail;

    @BindView(R.id.reg_et_zip)
    EditText mEtZip;

    @BindView(R.id.reg_et_answer)
    EditText mEtAnswer;

    /**
     * One instance is reused for every confirm, and each confirm overwrites its typed fields.
     * Country, state, city and question are not written here; they reach the presenter through its
     * setters when picked.
     */
    private SignUpRequestModel mSignUpRequestModel = new SignUpRequestModel();

    /**
     * Toggled by onShowPassClicked; true means the password field is using the visible-password
     * input type.
     */
    private boolean isPassShowing = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registration;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.registration));
    }

    @Override
    protected void initActions() {
        // With ADJUST_NOTHING the window neither resizes nor pans when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // While the phone code is empty, every touch on the number field is consumed by returning
        // true, so the field reacts to none of them. On finger lift (ACTION_UP) the country dialog
        // opens, since choosing a country fills the code. Once the code has text the listener
        // returns false and the field behaves normally.
        mEtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isPhoneCodeEmpty = false;
                if (mEtPhoneCode.getText().toString().isEmpty()) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        onCountriesClicked();
                    }
                    isPhoneCodeEmpty = true;
                }
                return isPhoneCodeEmpty;
            }
        });
    }

    @OnClick(R.id.reg_iv_see_pass)
    void onShowPassClicked() {
        // Flips between hidden and visible password variations based on the current flag, then
        // inverts the flag so the next tap reverses it.
        if (isPassShowing) {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        isPassShowing = !isPassShowing;
    }

    @OnClick(R.id.reg_cv_country)
    void onCountriesClicked() {
        getPresenter().onCountriesClicked();
    }

    @OnClick(R.id.reg_cv_state)
    void onStateClicked() {
        getPresenter().onStateClicked();
    }

    @OnClick(R.id.reg_cv_date)
    void onDateClicked() {
        // A new picker is created on each tap and shown as a child fragment tagged "datePicker".
        // The chosen date comes back through onDatePicked.
        DatePicker newFragment = new DatePicker();
        newFragment.setOnDateChangeListener(this);
        newFragment.show(getChildFragmentManager(), "datePicker");
    }

    @OnClick(R.id.registration_btn_confirm)
    void onConfirmClicked() {
        // Code and number are trimmed separately and joined with no separator: code "+44" and
        // number " 7700 " give "+447700".
        mSignUpRequestModel.setPhone(mEtPhoneCode.getText().toString().trim() + mEtPhoneNumber.getText().toString().trim());
        mSignUpRequestModel.setPassword(mEtPassword.getText().toString().trim());
        mSignUpRequestModel.setFirstName(mEtFirstName.getText().toString().trim());
        mSignUpRequestModel.setLastName(mEtLastName.getText().toString().trim());
        mSignUpRequestModel.setEmail(mEtEmail.getText().toString().trim());
        mSignUpRequestModel.setZipCode(mEtZip.getText().toString().trim());
        // The date is taken untrimmed, exactly as showDate last set it. If no date was picked,
        // whatever the field holds is sent.
        mSignUpRequestModel.setbDate(mTvDate.getText().toString());
        mSignUpRequestModel.setSecretAnswer(mEtAnswer.getText().toString().trim());
        getPresenter().onConfirmClicked(mSignUpRequestModel);
    }

    @OnClick(R.id.reg_cv_secret)
    void onSecretQuestionClicked() {
        getPresenter().getSecretQuestions();
    }

    @OnClick(R.id.reg_cv_city)
    void onCityClicked() {
        getPresenter().onCityClicked();
    }

    @Override
    public RegistrationFragmentPresenter createPresenter() {
        // The hosting activity must be a BaseFragmentNavigatorActivity, or this cast throws
        // ClassCastException.
        return new RegistrationFragmentPresenter((BaseFragmentNavigatorActivity)getActivity());
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCountries(List<CountryModel> countries) {
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.login_select_country));

        // The raw cast needs the list to really be an ArrayList; any other List type throws
        // ClassCastException here.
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
                // which is the tapped row's position in the adapter.
                CountryModel country = mCountriesAdapter.getItem(which);
                getPresenter().setCountry(country);
                // The phone code is shown with a leading "+", so region code 1 becomes "+1". This
                // text is what the touch guard on the number field checks for emptiness.
                mEtPhoneCode.setText("+" + country.getRegionPhoneCode());
                mTvCountry.setText(country.getName());

                // Changing country drops the chosen state and city, both on screen and in the presenter.
                mEtState.setText("");
                getPresenter().setStateModel(null);
                mEtCity.setText("");
                getPresenter().setCity(null);
            }
        });
        builderSingle.show();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDate(String dateString) {
        mTvDate.setText(dateString);
    }

    @Override
    public void showQuestions(List<SecretQuestionModel> questions) {
        hideLoading();

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.reg_select_question));

        final SecretQuestionsAdapter questionsAdapter = new SecretQuestionsAdapter((ArrayList) questions, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(questionsAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen question goes to the presenter; only its text is kept on screen.
                SecretQuestionModel question = questionsAdapter.getItem(which);
                getPresenter().setSecretQuestion(question);
                mEtQuestion.setText(question.getText());
            }
        });
        builderSingle.show();
    }

    @Override
    public void showStates(List<StateModel> states) {
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.reg_select_states));

        final RegBaseAdapter mRegBaseAdapter = new RegBaseAdapter(states, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(mRegBaseAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RegBaseAdapter returns items untyped, so the cast relies on the adapter having
                // been built from the StateModel list above. A new state keeps the country but
                // clears the city, both on screen and in the presenter.
                StateModel state = (StateModel) mRegBaseAdapter.getItem(which);
                getPresenter().setStateModel(state);
                mEtState.setText(state.getName());
                mEtCity.setText("");
                getPresenter().setCity(null);
            }
        });
        builderSingle.show();
    }

    @Override
    public void showCities(List<CityModel> cities) {
        hideLoading();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.reg_select_city));

        final RegBaseAdapter mCitiesAdapter = new RegBaseAdapter(cities, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(mCitiesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same untyped adapter as for states, built from the CityModel list, so the cast
                // holds. Picking a city clears nothing else.
                CityModel city = (CityModel) mCitiesAdapter.getItem(which);
                getPresenter().setCity(city);
                mEtCity.setText(city.getCityName());
            }
        });
        builderSingle.show();
    }

    @Override
    public void showToast(String stringError) {
        // Shows the presenter's message briefly; nothing else on screen changes.
        Toast.makeText(getContext(), stringError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // Year, month and day pass to the presenter unchanged. The date field is only updated when
        // showDate is called.
        getPresenter().onDateReceived(year, month, day);
    }
}
