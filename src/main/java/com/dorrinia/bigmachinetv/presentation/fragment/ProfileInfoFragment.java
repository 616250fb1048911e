/*
 * Shows and edits one profile's personal details, education entries and work entries, acting as
 * the passive view of ProfileInfoPresentor. Click handlers forward to the presenter. It answers
 * through the ProfileInfoMvpView callbacks here: show...Dialog methods open single-choice lists
 * whose picked index goes back through a setCurrent... call, and set...Text methods write the
 * labels that result. Education and work entries are child views of two LinearLayouts. They are
 * created from loaded models or on request, read back into models when saving, and removed by id
 * when the presenter reports that a delete succeeded. Entry views report delete clicks to this
 * fragment through listener interfaces, and the fragment relays them to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileEducationModel;
import com.dorrinia.bigmachinetv.data.models.profile.WorkModel;
import com.dorrinia.bigmachinetv.logic.presentor.ProfileInfoPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ProfileInfoMvpView;
import com.dorrinia.bigmachinetv.presentation.views.DatePicker;
import com.dorrinia.bigmachinetv.presentation.views.ProfileEducationView;
import com.dorrinia.bigmachinetv.presentation.views.ProfileWorkView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the date picker and entry view listener interfaces, so the date dialog and each entry
 * view call back into this fragment directly instead of into the presenter.
 */
public class ProfileInfoFragment extends BaseFragment<ProfileInfoMvpView, ProfileInfoPresentor>
        implements ProfileInfoMvpView, DatePicker.IDatePickerListener,
        ProfileEducationView.EducationListener, ProfileWorkView.WorkViewListener {

    @BindView(R.id.profile_info_tv_date)
    TextView mBirthdayDate;

    @BindView(R.id.profile_info_et_height)
    EditText mHeightField;

    @BindView(R.id.profile_info_tv_metric_value)
    TextView mMetrickText;

    @BindView(R.id.profile_info_tv_weight_value)
    TextView mWeightText;

    @BindView(R.id.profile_info_rb_female)
    RadioButton mFemaleButton;

    @BindView(R.id.profile_info_rb_male)
    RadioButton mMaleButton;

    @BindView(R.id.profile_info_tv_hair_color)
    TextView mHairColorText;

    @BindView(R.id.profile_info_eye_color)
    TextView mEyeColorText;

    @BindView(R.id.profile_info_tv_astrological)
    TextView mAstrologicalText;

    @BindView(R.id.profile_info_tv_political)
    TextView mPoliticalText;

    @BindView(R.id.profile_info_cv_post_graduate_year_value)
    TextView mYearPostgraduateText;

    @BindView(R.id.profile_info_cv_graduate_year_value)
    TextView mYearGraduateText;

    @BindView(R.id.profile_info_cv_under_graduate_year_value)
    TextView mYearUnderGraduateText;

    @BindView(R.id.profile_info_cv_first_school_year_value)
    TextView mYearFirstSchoolText;

    @BindView(R.id.profile_info_cv_second_school_year_value)
    TextView mYearSecondSchoolText;

    @BindView(R.id.profile_info_tv_religion)
    TextView mReligionText;

    /**
     * Visible only while the work container holds at least one entry;
     * checkAndChangeVisibilityButtonWork keeps it in step with the child count.
     */
    @BindView(R.id.profile_info_bt_save_work)
    Button mSaveWorkButton;

    /**
     * Every child is expected to be a ProfileWorkView added through addWorkView, because
     * getWorksFromUi and findWorkViewById cast each child without a type check.
     */
    @BindView(R.id.profile_info_ll_container_work)
    LinearLayout mWorksContainer;

    /**
     * Every child is expected to be a ProfileEducationView added through addEducationView, because
     * getEducationsFromUi and findEducationViewById cast each child without a type check.
     */
    @BindView(R.id.profile_info_ll_container_education)
    LinearLayout mEducationContainer;

    @BindView(R.id.profile_info_et_post_graduate)
    EditText mPostgraduateField;

    @BindView(R.id.profile_info_et_graduate)
    EditText mGraduateField;

    @BindView(R.id.profile_info_et_under_graduate)
    EditText mUnderGraduateField;

    @BindView(R.id.profile_info_et_first_hight_school)
    EditText mFirstSchoolField;

    @BindView(R.id.profile_info_et_second_hight_school)
    EditText mSecondSchoolField;

    @BindView(R.id.profile_info_rg_gender)
    RadioGroup mGenderRadioGroup;

    @BindView(R.id.profile_info_tv_social)
    TextView mSocialCauseText;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_profile_info;
    }

    @Override
    protected void initActions() {
        super.initActions();
        // The listener is registered before loadPersonalInfo. A gender applied by setGender checks
        // a radio button in code, which fires this listener as well, so the loaded gender is
        // echoed back to the presenter.
        mGenderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                // Only the female button maps to false. The male button and any other id,
                // including -1 when the group is cleared, map to true.
                switch (checked) {
                    case R.id.profile_info_rb_female:
                        getPresenter().onGenderChecked(false);
                        break;
                    default:
                        getPresenter().onGenderChecked(true);
                        break;
                }
            }
        });
        // Personal info, then educations, then works are requested in that order; each result
        // arrives later through the matching set... or addExistence... callback.
        getPresenter().loadPersonalInfo();
        getPresenter().loadEducations();
        getPresenter().loadWorks();
    }

    /**
     * This handler and the click handlers below pass no data. The presenter decides what to show
     * and answers through a show...Dialog call or showDateDialog.
     */
    @OnClick(R.id.profile_info_cv_social)
    void onSocialClicked() {
        getPresenter().onSocialClicked();
    }

    @OnClick(R.id.profile_info_cv_date)
    void onBirthdayClicked() {
        getPresenter().onBirthdayClicked();
    }

    @OnClick(R.id.profile_info_cv_metric)
    void onMetricClicked() {
        getPresenter().onMetricClicked();
    }

    @OnClick(R.id.profile_info_cv_weight)
    void onWeightClicked() {
        getPresenter().onWeightClicked();
    }

    @OnClick(R.id.profile_info_cv_hair_color)
    void onHairColorClicked() {
        getPresenter().onHairColorClicked();
    }

    @OnClick(R.id.profile_info_cv_eye_color)
    void onEyeColorClicked() {
        getPresenter().onEyeColorClicked();
    }

    @OnClick(R.id.profile_info_cv_astrological)
    void onAstrologicalClicked() {
        getPresenter().onAstrologicalClicked();
    }

    @OnClick(R.id.profile_info_cv_political)
    void onPoliticalClicked() {
        getPresenter().onPoliticalClicked();
    }

    @OnClick(R.id.profile_info_cv_post_graduate_year_container)
    void onYearPostGraduateClicked() {
        getPresenter().onYearPostGraduateClicked();
    }

    @OnClick(R.id.profile_info_cv_graduate_year_container)
    void onYearGraduateClicked() {
        getPresenter().onYearGraduateClicked();
    }

    @OnClick(R.id.profile_info_cv_under_graduate_year_container)
    void onYearUndergraduateClicked() {
        getPresenter().onYearUndergraduateClicked();
    }

    @OnClick(R.id.profile_info_cv_first_school_year_container)
    void onYearFirstSchoolClicked() {
        getPresenter().onYearFirstSchoolClicked();
    }

    @OnClick(R.id.profile_info_cv_second_school_year_container)
    void onYearSecondSchoolClicked() {
        getPresenter().onYearSecondtSchoolClicked();
    }

    @OnClick(R.id.profile_info_cv_religion)
    void onReligionClicked() {
        getPresenter().onReligionClicked();
    }

    @OnClick(R.id.profile_info_fl_add_work)
    void onAddNewWorkClicked() {
        getPresenter().onAddNewWorkClicked();
    }

    @OnClick(R.id.profile_info_fl_add_education)
    void onAddNewEducationClicked() {
        getPresenter().onAddNewEducationClicked();
    }

    @OnClick(R.id.profile_info_bt_save_personal_information)
    void onSavePersonalInformationClicked() {
        // Only the height is read from the screen here, as raw text that may be empty. The other
        // personal values reach the presenter earlier, through the setCurrent... calls made from
        // the choice dialogs, the date callback and the gender listener.
        getPresenter().onSavePersonalInformationClicked(mHeightField.getText().toString());
    }

    @OnClick(R.id.profile_info_bt_save_education)
    void onSaveEducationClicked() {
        // Sends the dynamic education entries together with the raw text of the five fixed school
        // name fields; any of these may be empty strings.
        getPresenter().onSaveEducationClicked(getEducationsFromUi(), mPostgraduateField.getText().toString(), mGraduateField.getText().toString(), mUnderGraduateField.getText().toString(), mFirstSchoolField.getText().toString(), mSecondSchoolField.getText().toString());
    }

    @OnClick(R.id.profile_info_bt_save_work)
    void onSaveWorkClicked() {
        // Only the dynamic work entries are sent; there are no fixed work fields.
        getPresenter().onSaveWorkClicked(getWorksFromUi());
    }

    /**
     * Builds one WorkModel per child in display order, copying the name, id and from/to values.
     * With no children it returns Collections.emptyList(), which is immutable, so a caller that
     * adds to the result gets UnsupportedOperationException; otherwise the result is a mutable
     * ArrayList.
     */
    private List<WorkModel> getWorksFromUi() {
        List<WorkModel> models = new ArrayList<>();
        if (mWorksContainer.getChildCount() == 0) {
            models = Collections.emptyList();
        } else {
            for (int i = 0; i < mWorksContainer.getChildCount(); i++) {
                // Unchecked cast; any child that is not a ProfileWorkView would throw
                // ClassCastException here.
                ProfileWorkView workView = (ProfileWorkView) mWorksContainer.getChildAt(i);
                WorkModel model = new WorkModel();
                model.setName(workView.getName());
                model.setId(workView.getWorkId());
                model.setYearStart(workView.getFromValue());
                model.setYearEnd(workView.getToValue());
                models.add(model);

            }
        }
        return models;
    }

    /**
     * Follows the same pattern as getWorksFromUi, with the same immutable empty result when there
     * are no children.
     */
    private List<ProfileEducationModel> getEducationsFromUi() {
        List<ProfileEducationModel> models = new ArrayList<>();
        if (mEducationContainer.getChildCount() == 0) {
            models = Collections.emptyList();
        } else {
            for (int i = 0; i < mEducationContainer.getChildCount(); i++) {
                ProfileEducationView educationView = (ProfileEducationView) mEducationContainer.getChildAt(i);
                ProfileEducationModel model = new ProfileEducationModel();
                model.setName(educationView.getName());
                // The year is stored as a decimal string, so a view year of 2010 becomes "2010".
                // That is the form addExistenceEducations parses back with Integer.parseInt.
                model.setYear(Integer.toString(educationView.getYearValue()));
                model.setId(educationView.getEducationId());
                models.add(model);

            }
        }
        return models;
    }

    @Override
    public ProfileInfoPresentor createPresenter() {
        // The hosting activity must be a BaseFragmentNavigatorActivity, or this cast throws
        // ClassCastException.
        return new ProfileInfoPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showSocialCauseDialog(List<String> socials) {
        // A null list shows nothing. The dialog opens with no item preselected (-1), and the
        // presenter receives the tapped position, not its text; tapping the third entry sends 2.
        if (socials != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_social)
                    .items(socials)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            // The dialog is closed here before the index is handed on, and
                            // returning true accepts the selection.
                            dialog.dismiss();
                            getPresenter().setCurrentSocial(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setCurentSocialText(String socialText) {
        // Receives the label the presenter chose after setCurrentSocial.
        mSocialCauseText.setText(socialText);
    }

    @Override
    public void showDateDialog() {
        // The picker is a child fragment tagged "datePicker". Its listener is set to this fragment
        // before show, so the picked date reaches onDatePicked.
        DatePicker newFragment = new DatePicker();
        newFragment.setOnDateChangeListener(this);
        newFragment.show(getChildFragmentManager(), "datePicker");
    }

    @Override
    public void onDatePicked(int year, int mothOfYear, int dayOfMonth) {
        // Forwards the three values unchanged; the text shown comes back later through
        // setBirthdayText.
        getPresenter().onDateReceived(year, mothOfYear, dayOfMonth);
    }

    @Override
    public void setGender(int genderId) {
        // 1 is male, 2 is female
        switch (genderId) {
            case 1:
                mMaleButton.setChecked(true);
                break;
            case 2:
                mFemaleButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBirthdayText(String date) {
        mBirthdayDate.setText(date);
    }

    @Override
    public void setHeightText(String height) {
        // Writes into the editable height field, so the user can change the value before
        // onSavePersonalInformationClicked reads it back.
        mHeightField.setText(height);
    }

    @Override
    public void showMetricsDialog(List<String> metrics) {
        // Uses the same single-choice pattern as the social dialog; the picked position goes to
        // setCurrentMetric.
        if (metrics != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_metric)
                    .items(metrics)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentMetric(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setMetricText(String metric) {
        mMetrickText.setText(metric);
    }

    @Override
    public void showWeightsDialog(List<String> weights) {
        // A null list shows nothing; otherwise the picked position goes to setCurrentWeight.
        if (weights != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_metric)
                    .items(weights)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentWeight(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setWeightText(String weight) {
        mWeightText.setText(weight);
    }

    @Override
    public void showHairColorsDialog(List<String> colors) {
        // A null list shows nothing; otherwise the picked position goes to setCurrentHairColor.
        if (colors != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_color_hair)
                    .items(colors)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentHairColor(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setHairColorText(String hairColor) {
        mHairColorText.setText(hairColor);
    }

    @Override
    public void showEyeColorsDialog(List<String> colors) {
        // A null list shows nothing; otherwise the picked position goes to setCurrentEyeColor.
        if (colors != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_color_eye)
                    .items(colors)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentEyeColor(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setEyeColorText(String color) {
        mEyeColorText.setText(color);
    }

    @Override
    public void showAstrologicalDialog(List<String> signs) {
        // A null list shows nothing; otherwise the picked position goes to
        // setCurrentAstrologicalSign.
        if (signs != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_astrological_sign)
                    .items(signs)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentAstrologicalSign(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setAstrologicalText(String astrologicalSign) {
        mAstrologicalText.setText(astrologicalSign);
    }

    @Override
    public void showPoliticalDialog(List<String> signs) {
        // A null list shows nothing; otherwise the picked position goes to
        // setCurrentPoliticalAffiliation.
        if (signs != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_info_choose_political_affliation)
                    .items(signs)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            dialog.dismiss();
                            getPresenter().setCurrentPoliticalAffiliation(i);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void setPoliticalText(String politicalAffliation) {
        mPoliticalText.setText(politicalAffliation);
    }

    @Override
    public void showPostGraduateYearsDialog(List<String> years) {
        // The years list goes to the builder as given; the picked position goes to
        // setCurrentPostGraduateYear.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(years)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentPostGraduateYear(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setPostGraduateYearText(String year) {
        mYearPostgraduateText.setText(year);
    }

    @Override
    public void showGraduateYearsDialog(List<String> years) {
        // The picked position goes to setCurrentGraduateYear; the presenter maps it back to its
        // own years list.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(years)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentGraduateYear(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setGraduateYearText(String year) {
        mYearGraduateText.setText(year);
    }

    @Override
    public void showUnderGraduateYearsDialog(List<String> years) {
        // The picked position goes to setCurrentUnderGraduateYear.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(years)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentUnderGraduateYear(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setUnderGraduateYearText(String year) {
        mYearUnderGraduateText.setText(year);
    }

    @Override
    public void showFirstSchoolYearsDialog(List<String> years) {
        // The picked position goes to setCurrentFirstSchoolYear.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(years)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentFirstSchoolYear(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setFirstSchoolYearText(String year) {
        mYearFirstSchoolText.setText(year);
    }

    @Override
    public void showSecondSchoolYearsDialog(List<String> years) {
        // The picked position goes to setCurrentSecondSchoolYear.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(years)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentSecondSchoolYear(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setSecondSchoolYearText(String year) {
        mYearSecondSchoolText.setText(year);
    }

    @Override
    public void showReligionDialog(List<String> religions) {
        // The picked position in the religions list goes to setCurrentReligious.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_info_choose_year)
                .items(religions)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        dialog.dismiss();
                        getPresenter().setCurrentReligious(i);
                        return true;
                    }
                }).show();
    }

    @Override
    public void setReligionsText(String religion) {
        mReligionText.setText(religion);
    }

    @Override
    public void addExistenceWorks(List<WorkModel> workModels) {
        // A null or empty list leaves the current entries in place. Otherwise every existing work
        // view is removed, and one view per model is added in list order.
        if (workModels != null && !workModels.isEmpty()) {
            mWorksContainer.removeAllViews();
            for (WorkModel work : workModels) {
                ProfileWorkView workView = new ProfileWorkView(getContext());
                workView.setNameField(work.getName());
                // A null start, end or id is skipped, so the new view keeps its own default for
                // that value.
                if (work.getYearStart() != null) {
                    workView.setFromValue(work.getYearStart());
                }
                if (work.getYearEnd() != null) {
                    workView.setToValue(work.getYearEnd());
                }
                if (work.getId() != null) {
                    workView.setWorkId(work.getId());
                }
                addWorkView(workView);
            }
            // Visibility is rechecked once, after all the entries have been added.
            checkAndChangeVisibilityButtonWork();
        }
    }

    @Override
    public void addNewWork() {
        // Adds a blank entry. The count is now at least one, so the check that follows makes the
        // save button visible.
        addWorkView(new ProfileWorkView(getContext()));
        checkAndChangeVisibilityButtonWork();
    }

    @Override
    public void addExistenceEducations(List<ProfileEducationModel> educationModels) {
        // Uses the same replacement rule as addExistenceWorks: a null or empty list keeps the
        // current entries, and anything else replaces them all.
        if (educationModels != null && !educationModels.isEmpty()) {
            mEducationContainer.removeAllViews();
            for (ProfileEducationModel education : educationModels) {
                ProfileEducationView educationView = new ProfileEducationView(getContext());
                educationView.setNameField(education.getName());
                if (education.getYear() != null) {
                    // The stored year must be a decimal integer string such as "2010"; any other
                    // non-null text makes parseInt throw NumberFormatException.
                    educationView.setYearValue(Integer.parseInt(education.getYear()));
                }
                if (education.getId() != null) {
                    educationView.setEducationId(education.getId());
                }
                addEducationView(educationView);
            }
        }
    }

    @Override
    public void addNewEducation() {
        // Adds a blank education entry; unlike works, no button visibility depends on the
        // education count.
        addEducationView(new ProfileEducationView(getContext()));
    }

    private void addEducationView(ProfileEducationView educationView) {
        // The listener is attached before the view joins the container, so delete clicks from any
        // entry reach this fragment.
        educationView.setEducationListener(this);
        mEducationContainer.addView(educationView);
    }

    private void addWorkView(ProfileWorkView profileWorkView) {
        // The listener is attached before the view joins the container, so delete and removal
        // callbacks from any work entry reach this fragment.
        profileWorkView.setWorkViewListener(this);
        mWorksContainer.addView(profileWorkView);
    }

    @Override
    public void setPostGraduateNameText(String name) {
        // Fills one of the five fixed school fields that onSaveEducationClicked later reads back
        // as raw text.
        mPostgraduateField.setText(name);
    }

    @Override
    public void setGraduateNameText(String name) {
        mGraduateField.setText(name);
    }

    @Override
    public void setUnderGraduateNameText(String name) {
        mUnderGraduateField.setText(name);
    }

    @Override
    public void setFirstSchoolNameText(String name) {
        mFirstSchoolField.setText(name);
    }

    @Override
    public void setSecondSchoolNameText(String name) {
        mSecondSchoolField.setText(name);
    }

    private void checkAndChangeVisibilityButtonWork() {
        // With a count of 0 the button becomes GONE, so it takes no layout space; one or more
        // entries make it VISIBLE.
        if (mWorksContainer.getChildCount() > 0) {
            mSaveWorkButton.setVisibility(View.VISIBLE);
        } else {
            mSaveWorkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEducationDeleteClicked(Integer educationId) {
        // Relays the entry's id. onEducationWasDeleted and onEducationNotDeleted later look the
        // entry up by this same id.
        getPresenter().onDeleteEducation(educationId);
    }

    @Override
    public void onWorkDeleteClicked(Integer workId) {
        // Relays the entry's id. onWorkWasDeleted and onWorkNotDeleted later look the entry up by
        // this same id.
        getPresenter().onDeleteWork(workId);
    }

    @Override
    public void onEmptyWorkWasDeleted() {
        // Only recomputes the save button visibility from the current work child count.
        checkAndChangeVisibilityButtonWork();
    }


    @Override
    public void onEducationWasDeleted(Integer educationId) {
        // A null or unknown id finds no view, and nothing is removed.
        ProfileEducationView educationView = findEducationViewById(educationId);
        if (educationView != null) {
            mEducationContainer.removeView(educationView);
        }
    }

    @Override
    public void onEducationNotDeleted(Integer educationId) {
        // Returns the matching entry to its delete-cross state; a null or unknown id changes
        // nothing.
        ProfileEducationView educationView = findEducationViewById(educationId);
        if (educationView != null) {
            educationView.showCrossAndHideProgress();
        }
    }

    @Override
    public void onWorkWasDeleted(Integer workId) {
        // The save button is rechecked only when a view was actually removed, so removing the last
        // entry hides it.
        ProfileWorkView workView = findWorkViewById(workId);
        if (workView != null) {
            mWorksContainer.removeView(workView);
            checkAndChangeVisibilityButtonWork();
        }
    }

    @Override
    public void onWorkNotDeleted(Integer workId) {
        // Returns the matching work entry to its delete-cross state; a null or unknown id changes
        // nothing.
        ProfileWorkView workView = findWorkViewById(workId);
        if (workView != null) {
            workView.showCrossAndHideProgress();
        }
    }

    /**
     * Returns the first child whose education id equals id. A null id, a null container or no
     * children all give null. Integer.equals compares values, so an id of 1000 matches a
     * separately boxed 1000 even where == would not.
     */
    private ProfileEducationView findEducationViewById(Integer id) {
        ProfileEducationView result = null;
        if (mEducationContainer != null && mEducationContainer.getChildCount() != 0 && id != null) {
            for (int i = 0; i < mEducationContainer.getChildCount(); i++) {
                if (id.equals(((ProfileEducationView) mEducationContainer.getChildAt(i)).getEducationId())) {
                    result = (ProfileEducationView) mEducationContainer.getChildAt(i);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Uses the same first-match lookup as findEducationViewById, over the work container and
     * getWorkId, with the same null results.
     */
    private ProfileWorkView findWorkViewById(Integer id) {
        ProfileWorkView result = null;
        if (mWorksContainer != null && mWorksContainer.getChildCount() != 0 && id != null) {
            for (int i = 0; i < mWorksContainer.getChildCount(); i++) {
                if (id.equals(((ProfileWorkView) mWorksContainer.getChildAt(i)).getWorkId())) {
                    result = (ProfileWorkView) mWorksContainer.getChildAt(i);
                    break;
                }
            }
        }
        return result;
    }
}
