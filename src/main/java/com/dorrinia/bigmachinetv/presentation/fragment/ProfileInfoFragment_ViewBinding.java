/*
 * Connects a ProfileInfoFragment to the views of its inflated layout using Butter Knife. The
 * constructor looks up each required view by id under source, stores it in a field of the target,
 * and attaches debounced click listeners that forward to the target's handler methods. Each
 * clickable view is also kept in a field of this object so that unbind can detach its listener and
 * clear every reference set here. The constructor must run on the UI thread once the layout
 * exists, and unbind should follow once, when the fragment's views are torn down; the listeners
 * attached here can call the handlers only between those two points.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

/**
 * The type parameter lets a subclass of ProfileInfoFragment reuse this binding, and the base
 * binding class takes care of the views declared by the base fragment.
 */
public class ProfileInfoFragment_ViewBinding<T extends ProfileInfoFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these views received a click listener in the constructor and is held only so that
   * unbind can remove that listener; none of them is read anywhere else in this class.
   */
  private View saveWorkView;
  private View socialView;
  private View birthdayView;
  private View metricView;
  private View weightView;
  private View hairColorView;
  private View eyeColorView;
  private View astrologicalView;
  private View politicalView;
  private View yearPostGraduateView;
  private View yearGraduateView;
  private View yearUndergraduateView;
  private View yearFirstSchoolView;
  private View yearSecondSchoolView;
  private View religionView;
  private View addWorkView;
  private View addEducationView;
  private View savePersonalInformationView;
  private View saveEducationView;

  /**
   * Binds every field and listener in one pass, so a missing or mistyped view stops the whole
   * binding before any handler can fire.
   */
  @UiThread
  public ProfileInfoFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, so the base fragment's own views are bound before this
    // fragment's views.
    super(target, source);

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the id is absent or the view has another type, it throws, and the quoted string names the
    // field in the error, so a layout mismatch surfaces here at bind time rather than later as a
    // null.
    target.mSocialCauseText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_social, "field 'mSocialCauseText'", TextView.class);
    target.mGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.profile_info_rg_gender, "field 'mGenderRadioGroup'", RadioGroup.class);
    target.mFemaleButton = Utils.findRequiredViewAsType(source, R.id.profile_info_rb_female, "field 'mFemaleButton'", RadioButton.class);
    target.mMaleButton = Utils.findRequiredViewAsType(source, R.id.profile_info_rb_male, "field 'mMaleButton'", RadioButton.class);
    target.mBirthdayDate = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_date, "field 'mBirthdayDate'", TextView.class);
    // Height is typed directly into an EditText, unlike the neighbouring metric and weight values,
    // which are plain TextViews whose surrounding rows are made clickable below.
    target.mHeightField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_height, "field 'mHeightField'", EditText.class);
    target.mMetrickText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_metric_value, "field 'mMetrickText'", TextView.class);
    target.mWeightText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_weight_value, "field 'mWeightText'", TextView.class);
    target.mHairColorText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_hair_color, "field 'mHairColorText'", TextView.class);
    target.mEyeColorText = Utils.findRequiredViewAsType(source, R.id.profile_info_eye_color, "field 'mEyeColorText'", TextView.class);
    target.mAstrologicalText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_astrological, "field 'mAstrologicalText'", TextView.class);
    target.mPoliticalText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_political, "field 'mPoliticalText'", TextView.class);
    target.mReligionText = Utils.findRequiredViewAsType(source, R.id.profile_info_tv_religion, "field 'mReligionText'", TextView.class);
    // The five school and degree name fields are EditTexts. Each one pairs with a year TextView
    // bound just after it and with a clickable year container wired further down under a different
    // id.
    target.mPostgraduateField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_post_graduate, "field 'mPostgraduateField'", EditText.class);
    target.mGraduateField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_graduate, "field 'mGraduateField'", EditText.class);
    target.mUnderGraduateField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_under_graduate, "field 'mUnderGraduateField'", EditText.class);
    target.mFirstSchoolField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_first_hight_school, "field 'mFirstSchoolField'", EditText.class);
    target.mSecondSchoolField = Utils.findRequiredViewAsType(source, R.id.profile_info_et_second_hight_school, "field 'mSecondSchoolField'", EditText.class);
    target.mYearPostgraduateText = Utils.findRequiredViewAsType(source, R.id.profile_info_cv_post_graduate_year_value, "field 'mYearPostgraduateText'", TextView.class);
    target.mYearGraduateText = Utils.findRequiredViewAsType(source, R.id.profile_info_cv_graduate_year_value, "field 'mYearGraduateText'", TextView.class);
    target.mYearUnderGraduateText = Utils.findRequiredViewAsType(source, R.id.profile_info_cv_under_graduate_year_value, "field 'mYearUnderGraduateText'", TextView.class);
    target.mYearFirstSchoolText = Utils.findRequiredViewAsType(source, R.id.profile_info_cv_first_school_year_value, "field 'mYearFirstSchoolText'", TextView.class);
    target.mYearSecondSchoolText = Utils.findRequiredViewAsType(source, R.id.profile_info_cv_second_school_year_value, "field 'mYearSecondSchoolText'", TextView.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // of them for the error message. castView then throws if this id is not a Button.
    View view = Utils.findRequiredView(source, R.id.profile_info_bt_save_work, "field 'mSaveWorkButton' and method 'onSaveWorkClicked'");
    target.mSaveWorkButton = Utils.castView(view, R.id.profile_info_bt_save_work, "field 'mSaveWorkButton'", Button.class);
    // Kept so unbind can detach the listener, because the button field on the target is cleared
    // separately.
    saveWorkView = view;
    // DebouncingOnClickListener accepts a click, then ignores further clicks until a reset it
    // posts to the main thread has run. Its enabled flag is shared by all its instances, so two
    // rapid taps on different rows deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so this view keeps a
        // reference to the fragment until unbind replaces the listener with null.
        target.onSaveWorkClicked();
      }
    });
    // Both containers are bound only as fields. Their add buttons have their own ids and are wired
    // at the end of the constructor.
    target.mWorksContainer = Utils.findRequiredViewAsType(source, R.id.profile_info_ll_container_work, "field 'mWorksContainer'", LinearLayout.class);
    target.mEducationContainer = Utils.findRequiredViewAsType(source, R.id.profile_info_ll_container_education, "field 'mEducationContainer'", LinearLayout.class);
    // From here on, each view is bound only for its click. The description names just the method,
    // and nothing is stored on the target, so these views are reachable only through the fields of
    // this class.
    view = Utils.findRequiredView(source, R.id.profile_info_cv_social, "method 'onSocialClicked'");
    socialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_date, "method 'onBirthdayClicked'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_metric, "method 'onMetricClicked'");
    metricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMetricClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_weight, "method 'onWeightClicked'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_hair_color, "method 'onHairColorClicked'");
    hairColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHairColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_eye_color, "method 'onEyeColorClicked'");
    eyeColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_astrological, "method 'onAstrologicalClicked'");
    astrologicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAstrologicalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_political, "method 'onPoliticalClicked'");
    politicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPoliticalClicked();
      }
    });
    // The year listeners sit on each row's container id, not on the year value TextView bound
    // earlier, so a tap anywhere in the row reaches the handler.
    view = Utils.findRequiredView(source, R.id.profile_info_cv_post_graduate_year_container, "method 'onYearPostGraduateClicked'");
    yearPostGraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearPostGraduateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_graduate_year_container, "method 'onYearGraduateClicked'");
    yearGraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearGraduateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_under_graduate_year_container, "method 'onYearUndergraduateClicked'");
    yearUndergraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearUndergraduateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_first_school_year_container, "method 'onYearFirstSchoolClicked'");
    yearFirstSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearFirstSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_second_school_year_container, "method 'onYearSecondSchoolClicked'");
    yearSecondSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearSecondSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_cv_religion, "method 'onReligionClicked'");
    religionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReligionClicked();
      }
    });
    // Adding a work entry and adding an education entry are separate actions from saving them; the
    // save actions are wired at the lines for the save-work, save-personal-information and
    // save-education buttons.
    view = Utils.findRequiredView(source, R.id.profile_info_fl_add_work, "method 'onAddNewWorkClicked'");
    addWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewWorkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_fl_add_education, "method 'onAddNewEducationClicked'");
    addEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewEducationClicked();
      }
    });
    // Unlike the save-work button, the personal-information and education save buttons get no
    // field on the target; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.profile_info_bt_save_personal_information, "method 'onSavePersonalInformationClicked'");
    savePersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePersonalInformationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info_bt_save_education, "method 'onSaveEducationClicked'");
    saveEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveEducationClicked();
      }
    });
  }

  /**
   * Reverses the constructor: it first clears the target's view fields, then removes every
   * listener this class attached. It must run at most once per binding, because the view fields
   * below are null after it has run.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the rest of this method uses the
    // reference captured here whatever the base unbind does to the field.
    T target = this.target;
    super.unbind();

    // Nulling these fields stops the fragment from holding views of a layout that is being torn
    // down. mSaveWorkButton is cleared here as a field, and its listener is cleared separately
    // through saveWorkView.
    target.mSocialCauseText = null;
    target.mGenderRadioGroup = null;
    target.mFemaleButton = null;
    target.mMaleButton = null;
    target.mBirthdayDate = null;
    target.mHeightField = null;
    target.mMetrickText = null;
    target.mWeightText = null;
    target.mHairColorText = null;
    target.mEyeColorText = null;
    target.mAstrologicalText = null;
    target.mPoliticalText = null;
    target.mReligionText = null;
    target.mPostgraduateField = null;
    target.mGraduateField = null;
    target.mUnderGraduateField = null;
    target.mFirstSchoolField = null;
    target.mSecondSchoolField = null;
    target.mYearPostgraduateText = null;
    target.mYearGraduateText = null;
    target.mYearUnderGraduateText = null;
    target.mYearFirstSchoolText = null;
    target.mYearSecondSchoolText = null;
    target.mSaveWorkButton = null;
    target.mWorksContainer = null;
    target.mEducationContainer = null;

    // Setting each listener to null drops the view's reference to the target that the anonymous
    // listener captured. The field is then nulled so this binding no longer holds the view either.
    // Each pair follows the order used in the constructor.
    saveWorkView.setOnClickListener(null);
    saveWorkView = null;
    socialView.setOnClickListener(null);
    socialView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    metricView.setOnClickListener(null);
    metricView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    hairColorView.setOnClickListener(null);
    hairColorView = null;
    eyeColorView.setOnClickListener(null);
    eyeColorView = null;
    astrologicalView.setOnClickListener(null);
    astrologicalView = null;
    politicalView.setOnClickListener(null);
    politicalView = null;
    yearPostGraduateView.setOnClickListener(null);
    yearPostGraduateView = null;
    yearGraduateView.setOnClickListener(null);
    yearGraduateView = null;
    yearUndergraduateView.setOnClickListener(null);
    yearUndergraduateView = null;
    yearFirstSchoolView.setOnClickListener(null);
    yearFirstSchoolView = null;
    yearSecondSchoolView.setOnClickListener(null);
    yearSecondSchoolView = null;
    religionView.setOnClickListener(null);
    religionView = null;
    addWorkView.setOnClickListener(null);
    addWorkView = null;
    addEducationView.setOnClickListener(null);
    addEducationView = null;
    savePersonalInformationView.setOnClickListener(null);
    savePersonalInformationView = null;
    saveEducationView.setOnClickListener(null);
    saveEducationView = null;
  }
}
