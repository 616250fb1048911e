/*
 * Runs the profile editing screen: it loads the lookup lists, personal info, educations and works
 * through ProfileInfoManager, pushes the results into ProfileInfoMvpView, and turns user picks and
 * typed text back into save and delete requests. The lookup lists are requested in the
 * constructor, so the personal-info and list callbacks can arrive in either order. onListsLoaded
 * replays the cached personal info so that list-based fields resolve once both have arrived.
 * Dialog picks are stored as server ids, years as absolute years and fixed educations as cached
 * models, and the onSave*Clicked methods read all of these when they build their requests.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.DeleteEducationRequest;
import com.dorrinia.bigmachinetv.data.models.profile.DeleteWorkRequest;
import com.dorrinia.bigmachinetv.data.models.profile.EducationLIstRequest;
import com.dorrinia.bigmachinetv.data.models.profile.EducationRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileEducationModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileListsData;
import com.dorrinia.bigmachinetv.data.models.profile.WorkModel;
import com.dorrinia.bigmachinetv.data.models.profile.WorksListRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ProfileInfoUpdateRequest;
import com.dorrinia.bigmachinetv.logic.managers.ProfileInfoManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ProfileInfoMvpView;
import com.dorrinia.bigmachinetv.utils.KeyValueListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is also the manager's listener, so every load, save and delete result comes back
 * through the on*Loaded, on*Updated and on*Deleted overrides below.
 */
public class ProfileInfoPresentor extends BasePresentor<ProfileInfoMvpView> implements
    ProfileInfoManager.ProfileManagerListener {

  /**
   * These five constants are used both as the education type ids sent to the server and as the
   * 1-based positions of entries in a loaded education list; the save loop and the load switch
   * both iterate 1..5 and depend on their being consecutive.
   */
  private static final int POSITION_POST_GRADUATE = 1;
  private static final int POSITION_GRADUATE = 2;
  private static final int POSITION_UNDER_GRADUATE = 3;
  private static final int POSITION_FIRST_SCHOOL = 4;
  private static final int POSITION_SECOND_SCHOOL = 5;
  /**
   * Years run from MIN_YEAR to MIN_YEAR + COUNT_YEARS - 1, that is 1916 to 2026, and a picker
   * position p stands for year MIN_YEAR + p.
   */
  private static final int MIN_YEAR = 1916;
  private static final int COUNT_YEARS = 111;

  protected ProfileInfoManager mProfileInfoManager;

  /**
   * Holds the loaded educations beyond the fifth; these are shown as extra rows and are not tied
   * to the five fixed slots.
   */
  private List<ProfileEducationModel> mOtherEducations;

  /**
   * 0 means no gender chosen yet, and the save request leaves gender out while it stays 0.
   */
  private int mGenderId = 0;
  /**
   * Each -1 means nothing picked yet; onSavePersonalInformationClicked only sends ids greater than
   * zero, so untouched fields are left out of the update request.
   */
  private int mCurrentSocialId = -1;
  private int mCurrentMetricId = -1;
  private int mCurrentWeightId = -1;
  private int mCurrentHairColorId = -1;
  private int mCurrentEyeColorId = -1;
  private int mCurrentAstrologicalSignId = -1;
  private int mCurrentPoliticalAffiliationId = -1;
  private int mCurrentReligionAffiliationId = -1;
  private String mHeight = "";

  /**
   * The years default to MIN_YEAR, so an education saved without picking a year is sent with 1916.
   */
  private int mPostGraduateYear = MIN_YEAR;
  private int mGraduateYear = MIN_YEAR;
  private int mUnderGraduateYear = MIN_YEAR;
  private int mFirstSchoolYear = MIN_YEAR;
  private int mSecondSchoolYear = MIN_YEAR;

  /**
   * Stays null until onListsLoaded runs; every dialog and setCurrent* method that needs a lookup
   * list checks it first and does nothing while it is missing.
   */
  private ProfileListsData mProfileListsData;
  private String mBirthday;

  /**
   * Keeps the last loaded personal info so onListsLoaded can apply it again if the lists arrive
   * after it.
   */
  private ProfileInfoModel mProfileInfoModel;

  /**
   * One cached model for each fixed education slot, filled from the server on load or created by
   * the handle* methods; its id decides whether the save updates an existing record or sends one
   * without an id.
   */
  private ProfileEducationModel mPostGraduateEducation;
  private ProfileEducationModel mGraduateEducation;
  private ProfileEducationModel mUnderGraduateEducation;
  private ProfileEducationModel mFirstSchoolEducation;
  private ProfileEducationModel mSecondSchoolEducation;

  /**
   * The lookup lists are requested at once, so they are usually on their way before the screen
   * asks for personal info.
   */
  public ProfileInfoPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
    super(drawerNavigatorActivity);
    mProfileInfoManager = new ProfileInfoManager(mContext, this);
    mProfileInfoManager.loadLists();

  }

  public void loadPersonalInfo() {
    mProfileInfoManager.loadProfilePersonalInfo();
  }

  /**
   * Extra educations are cleared before the reload so rows from the previous load are not kept
   * alongside the fresh ones.
   */
  public void loadEducations() {
    if (mOtherEducations != null) {
      mOtherEducations.clear();
    }
    mProfileInfoManager.loadProfileEducation();
  }

  public void loadWorks() {
    mProfileInfoManager.loadProfileWorks();
  }

  /**
   * Returns the display names in list order, so a position picked in the dialog is the same index
   * that KeyValueListUtil later uses to look up the id; a null input gives null rather than an
   * empty list.
   */
  private List<String> parameterKeyValueToListString(List<ParameterKeyValueModel> parameterList) {
    List<String> resultList = null;
    if (parameterList != null) {
      resultList = new ArrayList<>();
      for (ParameterKeyValueModel parameterKeyValueModel : parameterList) {
        resultList.add(parameterKeyValueModel.getName());
      }
    }

    return resultList;
  }

  /**
   * Each on*Clicked dialog opener shows nothing until the matching lookup list has loaded with
   * items, so a tap before onListsLoaded is ignored.
   */
  public void onSocialClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getSocialCauses() != null) && (mProfileListsData
            .getSocialCauses().getItems() != null)) {
      if (isViewAttached()) {
        getView().showSocialCauseDialog(parameterKeyValueToListString(mProfileListsData.getSocialCauses().getItems()));
      }
    }
  }

  public void onBirthdayClicked() {
    if (isViewAttached()) {
      getView().showDateDialog();
    }
  }

  public void onMetricClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getHeightUnits() != null) && (mProfileListsData
            .getHeightUnits().getItems() != null)) {

      if (isViewAttached()) {
        getView().showMetricsDialog(parameterKeyValueToListString(mProfileListsData.getHeightUnits().getItems()));
      }
    }
  }

  public void onWeightClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getWeights() != null) && (mProfileListsData
            .getWeights().getItems() != null)) {

      if (isViewAttached()) {
        getView().showWeightsDialog(parameterKeyValueToListString(mProfileListsData.getWeights().getItems()));
      }
    }
  }

  public void onHairColorClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getHairColors() != null) && (mProfileListsData
            .getHairColors().getItems() != null)) {

      if (isViewAttached()) {
        getView().showHairColorsDialog(parameterKeyValueToListString(mProfileListsData.getHairColors().getItems()));
      }
    }
  }

  public void onEyeColorClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getEyeColors() != null) && (mProfileListsData
            .getEyeColors().getItems() != null)) {

      if (isViewAttached()) {
        getView().showEyeColorsDialog(parameterKeyValueToListString(mProfileListsData.getEyeColors().getItems()));
      }
    }
  }

  public void onAstrologicalClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getAstrologicalSigns() != null) && (mProfileListsData
            .getAstrologicalSigns().getItems() != null)) {

      if (isViewAttached()) {
        getView().showAstrologicalDialog(
                parameterKeyValueToListString(mProfileListsData.getAstrologicalSigns().getItems()));
      }
    }
  }

  public void onPoliticalClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getPoliticalAffiliations() != null) &&
            (mProfileListsData.getPoliticalAffiliations().getItems() != null)) {

      if (isViewAttached()) {
        getView().showPoliticalDialog(
                parameterKeyValueToListString(mProfileListsData.getPoliticalAffiliations().getItems()));
      }
    }
  }

  public void onReligionClicked() {
    if ((mProfileListsData != null) && (mProfileListsData.getReligiousAffiliations() != null) &&
            (mProfileListsData.getReligiousAffiliations().getItems() != null)) {

      if (isViewAttached()) {
        getView().showReligionDialog(
                parameterKeyValueToListString(mProfileListsData.getReligiousAffiliations().getItems()));
      }
    }
  }

  /**
   * Each of the five year openers builds the same COUNT_YEARS-entry list, so position 74 in any of
   * the dialogs stands for 1990.
   */
  public void onYearPostGraduateClicked() {
    List<String> stringList = new ArrayList<>();

    // Item i of this list is year MIN_YEAR + i. setCurrent*Year relies on this when it adds MIN_YEAR
    // to the picked position, so the start year and count must stay in step with MIN_YEAR and
    // COUNT_YEARS.
    for (int i = MIN_YEAR; i < MIN_YEAR + COUNT_YEARS; i++) {
      stringList.add(Integer.toString(i));
    }

    if (isViewAttached()) {
      getView().showPostGraduateYearsDialog(stringList);
    }
  }

  public void onYearGraduateClicked() {
    List<String> stringList = new ArrayList<>();

    for (int i = MIN_YEAR; i < MIN_YEAR + COUNT_YEARS; i++) {
      stringList.add(Integer.toString(i));
    }

    if (isViewAttached()) {
      getView().showGraduateYearsDialog(stringList);
    }
  }

  public void onYearUndergraduateClicked() {
    List<String> stringList = new ArrayList<>();

    for (int i = MIN_YEAR; i < MIN_YEAR + COUNT_YEARS; i++) {
      stringList.add(Integer.toString(i));
    }

    if (isViewAttached()) {
      getView().showUnderGraduateYearsDialog(stringList);
    }
  }

  public void onYearFirstSchoolClicked() {
    List<String> stringList = new ArrayList<>();

    for (int i = MIN_YEAR; i < MIN_YEAR + COUNT_YEARS; i++) {
      stringList.add(Integer.toString(i));
    }

    if (isViewAttached()) {
      getView().showFirstSchoolYearsDialog(stringList);
    }
  }

  public void onYearSecondtSchoolClicked() {
    List<String> stringList = new ArrayList<>();

    for (int i = MIN_YEAR; i < MIN_YEAR + COUNT_YEARS; i++) {
      stringList.add(Integer.toString(i));
    }

    if (isViewAttached()) {
      getView().showSecondSchoolYearsDialog(stringList);
    }
  }

  /**
   * true stores 1 and false stores 2; these are the same ids that setCurrentGender receives from
   * loaded personal info.
   */
  public void onGenderChecked(boolean isMale) {
    mGenderId = isMale ? 1 : 2;
  }

  public void onAddNewWorkClicked() {
    if (isViewAttached()) {
      getView().addNewWork();
    }
  }

  public void onAddNewEducationClicked() {
    if (isViewAttached()) {
      getView().addNewEducation();
    }
  }

  /**
   * A new model starts with year MIN_YEAR as a string, which keeps later Integer.parseInt calls on
   * education years from failing for rows that were never given a year.
   */
  private ProfileEducationModel createNewEducation() {
    ProfileEducationModel profileEducationModel = new ProfileEducationModel();
    profileEducationModel.setYear(Integer.toString(MIN_YEAR));

    return profileEducationModel;
  }

  /**
   * Creates the cached slot model on the first non-empty name and renames it after that; an empty
   * or null name leaves the cache as it is, so a loaded record keeps its old name in memory. The
   * four handle* methods below follow the same rule for their own slots.
   */
  void handlePostGraduate(String postGraduate) {
    if (!TextUtils.isEmpty(postGraduate)) {
      if (mPostGraduateEducation == null) {
        mPostGraduateEducation = createNewEducation();
      }
      mPostGraduateEducation.setName(postGraduate);
    }
  }

  void handleGraduate(String graduate) {
    if (!TextUtils.isEmpty(graduate)) {
      if (mGraduateEducation == null) {
        mGraduateEducation = createNewEducation();
      }

      mGraduateEducation.setName(graduate);
    }
  }

  void handleUnderGraduateGraduate(String underGraduate) {
    if (!TextUtils.isEmpty(underGraduate)) {
      if (mUnderGraduateEducation == null) {
        mUnderGraduateEducation = createNewEducation();
      }

      mUnderGraduateEducation.setName(underGraduate);
    }
  }

  void handleFirstSchool(String firstSchool) {
    if (!TextUtils.isEmpty(firstSchool)) {
      if (mFirstSchoolEducation == null) {
        mFirstSchoolEducation = createNewEducation();
      }

      mFirstSchoolEducation.setName(firstSchool);
    }
  }

  void handleSecondSchool(String secondSchool) {
    if (!TextUtils.isEmpty(secondSchool)) {
      if (mSecondSchoolEducation == null) {
        mSecondSchoolEducation = createNewEducation();
      }

      mSecondSchoolEducation.setName(secondSchool);
    }
  }

  /**
   * Builds the request for one fixed slot: the type id is always set, the id is copied only when
   * the cached model came from the server, and the year is set only when an institution name is
   * present. For example, an empty name gives a request with only the type and maybe an id, while
   * "X" with year position 74 also carries 1990. The four create*RequestModel methods below do the
   * same for their own slots and year fields.
   */
  EducationRequest createPostGraduateRequestModel(String postGraduate) {
    EducationRequest educationRequest = new EducationRequest();
    educationRequest.setTypeId(POSITION_POST_GRADUATE);

    if (mPostGraduateEducation != null && mPostGraduateEducation.getId() != null) {
      educationRequest.setId(mPostGraduateEducation.getId());
    }

    educationRequest.setInstitution(postGraduate);

    if (postGraduate != null && !postGraduate.isEmpty()) {
      educationRequest.setYear(mPostGraduateYear);
    }
    return educationRequest;
  }

  EducationRequest createGraduateRequestModel(String graduate) {
    EducationRequest educationRequest = new EducationRequest();
    educationRequest.setTypeId(POSITION_GRADUATE);
    if (mGraduateEducation != null && mGraduateEducation.getId() != null) {
      educationRequest.setId(mGraduateEducation.getId());
    }
    educationRequest.setInstitution(graduate);

    if (graduate != null && !graduate.isEmpty()) {
      educationRequest.setYear(mGraduateYear);
    }

    return educationRequest;
  }

  EducationRequest createUnderGraduateRequestModel(String underGraduate) {
    EducationRequest educationRequest = new EducationRequest();
    educationRequest.setTypeId(POSITION_UNDER_GRADUATE);
    if (mUnderGraduateEducation != null && mUnderGraduateEducation.getId() != null) {
      educationRequest.setId(mUnderGraduateEducation.getId());
    }
    educationRequest.setInstitution(underGraduate);
    if (underGraduate != null && !underGraduate.isEmpty()) {
      educationRequest.setYear(mUnderGraduateYear);
    }
    return educationRequest;
  }

  EducationRequest createFirstSchoolRequestModel(String firstSchool) {
    EducationRequest educationRequest = new EducationRequest();
    educationRequest.setTypeId(POSITION_FIRST_SCHOOL);
    if (mFirstSchoolEducation != null && mFirstSchoolEducation.getId() != null) {
      educationRequest.setId(mFirstSchoolEducation.getId());
    }
    educationRequest.setInstitution(firstSchool);
    if (firstSchool != null && !firstSchool.isEmpty()) {
      educationRequest.setYear(mFirstSchoolYear);
    }
    return educationRequest;
  }

  EducationRequest createSecondSchoolRequestModel(String secondSchool) {
    EducationRequest educationRequest = new EducationRequest();
    educationRequest.setTypeId(POSITION_SECOND_SCHOOL);
    if (mSecondSchoolEducation != null && mSecondSchoolEducation.getId() != null) {
      educationRequest.setId(mSecondSchoolEducation.getId());
    }
    educationRequest.setInstitution(secondSchool);
    if (secondSchool != null && !secondSchool.isEmpty()) {
      educationRequest.setYear(mSecondSchoolYear);
    }
    return educationRequest;
  }

  /**
   * The handle* calls must come first, because they fill the slot caches whose ids the
   * create*RequestModel calls then copy into the requests.
   */
  public void onSaveEducationClicked(List<ProfileEducationModel> otherEducations, String postGraduate,
                                     String graduate, String underGraduate, String firstSchool, String secondSchool) {

    handlePostGraduate(postGraduate);
    handleGraduate(graduate);
    handleUnderGraduateGraduate(underGraduate);
    handleFirstSchool(firstSchool);
    handleSecondSchool(secondSchool);

    EducationLIstRequest educationListRequest = new EducationLIstRequest();
    List<EducationRequest> educations = new ArrayList<>();

    EducationRequest educationRequest;
    // Always adds exactly five requests, in type order 1 to 5, even for empty slots, and only then
    // appends the extra educations; the five-slot prefix is what onEducationsLoaded reads back by
    // position.
    for (int i = POSITION_POST_GRADUATE; i <= POSITION_SECOND_SCHOOL; i++) {
      educationRequest = null;
      switch (i) {
        case POSITION_POST_GRADUATE:
          educationRequest = createPostGraduateRequestModel(postGraduate);
          break;
        case POSITION_GRADUATE:
          educationRequest = createGraduateRequestModel(graduate);
          break;
        case POSITION_UNDER_GRADUATE:
          educationRequest = createUnderGraduateRequestModel(underGraduate);
          break;
        case POSITION_FIRST_SCHOOL:
          educationRequest = createFirstSchoolRequestModel(firstSchool);
          break;
        case POSITION_SECOND_SCHOOL:
          educationRequest = createSecondSchoolRequestModel(secondSchool);
          break;
      }
      educations.add(educationRequest);
    }

    if (otherEducations != null) {
      for (ProfileEducationModel profileEducationModel : otherEducations) {
        EducationRequest otherEducationRequest = new EducationRequest();

        // Extra educations are all sent with type id 6, one past POSITION_SECOND_SCHOOL.
        otherEducationRequest.setTypeId(6);

        if (profileEducationModel.getId() != null) {
          otherEducationRequest.setId(profileEducationModel.getId());
        }
        // Integer.parseInt throws NumberFormatException if the model's year is null or not
        // numeric, which would abort the whole save.
        otherEducationRequest.setYear(Integer.parseInt(profileEducationModel.getYear()));
        otherEducationRequest.setInstitution(profileEducationModel.getName());
        educations.add(otherEducationRequest);
      }
    }
    educationListRequest.setEducations(educations);

    mProfileInfoManager.saveEducation(educationListRequest);
  }

  /**
   * A null or empty list sends nothing, so there is no save request and no onWorksUpdated
   * callback.
   */
  public void onSaveWorkClicked(List<WorkModel> workModels) {
    if ((workModels != null) && !workModels.isEmpty()) {

      WorksListRequest worksListRequest = new WorksListRequest();
      worksListRequest.setJobs(workModels);

      mProfileInfoManager.saveWork(worksListRequest);
    }
  }

  /**
   * Height and birthday are always set, even when empty or null, while each id field is added only
   * when it is greater than zero and so was picked or loaded.
   */
  public void onSavePersonalInformationClicked(String height) {
    mHeight = height;

    ProfileInfoUpdateRequest profileInfoUpdateRequest = new ProfileInfoUpdateRequest();

    if (mCurrentAstrologicalSignId > 0) {
      profileInfoUpdateRequest.setAstrologicalSignId(mCurrentAstrologicalSignId);
    }

    profileInfoUpdateRequest.setBirthday(mBirthday);

    if (mCurrentEyeColorId > 0) {
      profileInfoUpdateRequest.setEyeColorId(mCurrentEyeColorId);
    }

    if (mGenderId > 0) {
      profileInfoUpdateRequest.setGenderId(mGenderId);
    }

    if (mCurrentHairColorId > 0) {
      profileInfoUpdateRequest.setHairColorId(mCurrentHairColorId);
    }

    profileInfoUpdateRequest.setHeight(mHeight);

    if (mCurrentWeightId > 0) {
      profileInfoUpdateRequest.setWeightId(mCurrentWeightId);
    }

    if (mCurrentMetricId > 0) {
      profileInfoUpdateRequest.setHeightMetricId(mCurrentMetricId);
    }

    if (mCurrentPoliticalAffiliationId > 0) {
      profileInfoUpdateRequest.setPoliticalId(mCurrentPoliticalAffiliationId);
    }

    if (mCurrentReligionAffiliationId > 0) {
      profileInfoUpdateRequest.setReligiousId(mCurrentReligionAffiliationId);
    }

    if (mCurrentSocialId > 0) {
      profileInfoUpdateRequest.setSocialCauseId(mCurrentSocialId);
    }

    mProfileInfoManager.updatePersonalInfo(profileInfoUpdateRequest);
  }

  /**
   * Sends only the id; the result comes back through onEducationDeleted or
   * onEducationDeletedFailed with the same id, so the view can find the row.
   */
  public void onDeleteEducation(Integer id) {
    DeleteEducationRequest deleteEducationRequest = new DeleteEducationRequest();
    deleteEducationRequest.setEducationId(id);

    mProfileInfoManager.deleteEducation(deleteEducationRequest);
  }

  public void onDeleteWork(Integer id) {
    DeleteWorkRequest deleteWorkRequest = new DeleteWorkRequest();
    deleteWorkRequest.setJobId(id);

    mProfileInfoManager.deleteWork(deleteWorkRequest);
  }

  /**
   * Turns a dialog position into the lookup item's id and shows its text. A negative position, or
   * lists that have not loaded, leaves both the stored id and the view text unchanged. The other
   * setCurrent* lookup setters below follow the same pattern for their own lists.
   */
  public void setCurrentSocial(int currentSocialPosition) {
    if ((currentSocialPosition >= 0) && (mProfileListsData != null) && (mProfileListsData.getSocialCauses() != null) &&
            (mProfileListsData.getSocialCauses().getItems() != null)) {

      mCurrentSocialId = KeyValueListUtil
              .findIdByPosition(currentSocialPosition, mProfileListsData.getSocialCauses().getItems());

      if (isViewAttached()) {
        getView().setCurentSocialText(KeyValueListUtil
                .findTextByPosition(currentSocialPosition, mProfileListsData.getSocialCauses().getItems()));
      }
    }
  }

  /**
   * month arrives zero-based, so month + 1 is written and the padding test is month < 9. For
   * example, year 1990, month 0, day 5 gives "05.01.1990", and month 9, day 12 gives "12.10.1990".
   */
  public void onDateReceived(int year, int month, int day) {
    StringBuilder mDateText = new StringBuilder();
    mDateText.append((day < 10 ? "0" : "")).append(day);
    mDateText.append(".");
    mDateText.append((month < 9 ? "0" : "")).append(month + 1);
    mDateText.append(".");
    mDateText.append(year);
    mBirthday = mDateText.toString();

    if (isViewAttached()) {
      getView().setBirthdayText(mDateText.toString());
    }
  }

  /**
   * Stores the string as it is, with no reformatting, so a loaded birthday is sent back on save in
   * whatever format the server gave.
   */
  public void setCurrentBirthday(String birthday) {
    mBirthday = birthday;

    if (isViewAttached()) {
      getView().setBirthdayText(birthday);
    }
  }

  public void setCurrentMetric(int currentMetricPosition) {
    if ((currentMetricPosition >= 0) && (mProfileListsData != null) && (mProfileListsData.getHeightUnits() != null) &&
            (mProfileListsData.getHeightUnits().getItems() != null)) {
      mCurrentMetricId = KeyValueListUtil
              .findIdByPosition(currentMetricPosition, mProfileListsData.getHeightUnits().getItems());

      if (isViewAttached()) {
        getView().setMetricText(KeyValueListUtil
                .findTextByPosition(currentMetricPosition, mProfileListsData.getHeightUnits().getItems()));
      }
    }
  }

  /**
   * The height text is stored as given; onSavePersonalInformationClicked replaces it with the text
   * passed at save time.
   */
  public void setCurrentHeight(String height) {
    mHeight = height;

    if (isViewAttached()) {
      getView().setHeightText(height);
    }
  }

  public void setCurrentWeight(int currentWeightPosition) {
    if ((currentWeightPosition >= 0) && (mProfileListsData != null) && (mProfileListsData.getWeights() != null) &&
            (mProfileListsData.getWeights().getItems() != null)) {

      mCurrentWeightId = KeyValueListUtil
              .findIdByPosition(currentWeightPosition, mProfileListsData.getWeights().getItems());

      if (isViewAttached()) {
        getView().setWeightText(KeyValueListUtil
                .findTextByPosition(currentWeightPosition, mProfileListsData.getWeights().getItems()));
      }
    }
  }

  public void setCurrentHairColor(int currentHairColorPosition) {
    if ((currentHairColorPosition >= 0) && (mProfileListsData != null) && (mProfileListsData.getHairColors() != null) &&
            (mProfileListsData.getHairColors().getItems() != null)) {

      mCurrentHairColorId = KeyValueListUtil
              .findIdByPosition(currentHairColorPosition, mProfileListsData.getHairColors().getItems());

      if (isViewAttached()) {
        getView().setHairColorText(KeyValueListUtil
                .findTextByPosition(currentHairColorPosition, mProfileListsData.getHairColors().getItems()));
      }
    }
  }

  public void setCurrentEyeColor(int currentEyeColorPosition) {
    if ((currentEyeColorPosition >= 0) && (mProfileListsData != null) && (mProfileListsData.getEyeColors() != null) &&
            (mProfileListsData.getEyeColors().getItems() != null)) {

      mCurrentEyeColorId = KeyValueListUtil
              .findIdByPosition(currentEyeColorPosition, mProfileListsData.getEyeColors().getItems());

      if (isViewAttached()) {
        getView().setEyeColorText(KeyValueListUtil
                .findTextByPosition(currentEyeColorPosition, mProfileListsData.getEyeColors().getItems()));
      }
    }
  }

  public void setCurrentAstrologicalSign(int currentAstrologicalSignPosition) {
    if ((currentAstrologicalSignPosition >= 0) && (mProfileListsData != null) &&
            (mProfileListsData.getAstrologicalSigns() != null) && (mProfileListsData.getAstrologicalSigns().getItems()
            != null)) {

      mCurrentAstrologicalSignId = KeyValueListUtil
              .findIdByPosition(currentAstrologicalSignPosition, mProfileListsData.getAstrologicalSigns().getItems());

      if (isViewAttached()) {
        getView().setAstrologicalText(KeyValueListUtil
                .findTextByPosition(currentAstrologicalSignPosition, mProfileListsData.getAstrologicalSigns()
                        .getItems()));
      }
    }
  }

  public void setCurrentPoliticalAffiliation(int currentPoliticalAffiliationPosition) {
    if ((currentPoliticalAffiliationPosition >= 0) && (mProfileListsData != null) &&
            (mProfileListsData.getPoliticalAffiliations() != null) && (mProfileListsData.getPoliticalAffiliations()
            .getItems() != null)) {

      mCurrentPoliticalAffiliationId = KeyValueListUtil
              .findIdByPosition(currentPoliticalAffiliationPosition,
                      mProfileListsData.getPoliticalAffiliations().getItems());

      if (isViewAttached()) {
        getView().setPoliticalText(KeyValueListUtil
                .findTextByPosition(currentPoliticalAffiliationPosition, mProfileListsData.getPoliticalAffiliations()
                        .getItems()));
      }
    }
  }

  public void setCurrentReligious(int currentReligionPosition) {
    if ((currentReligionPosition >= 0) && (mProfileListsData != null) &&
            (mProfileListsData.getReligiousAffiliations() != null) &&
            (mProfileListsData.getReligiousAffiliations().getItems() != null)) {

      mCurrentReligionAffiliationId = KeyValueListUtil
              .findIdByPosition(currentReligionPosition,
                      mProfileListsData.getReligiousAffiliations().getItems());

      if (isViewAttached()) {
        getView().setReligionsText(KeyValueListUtil
                .findTextByPosition(currentReligionPosition, mProfileListsData.getReligiousAffiliations().getItems()));
      }
    }
  }

  /**
   * Unlike the lookup setters this stores any value, including 0, which then keeps gender out of
   * the save request.
   */
  public void setCurrentGender(int currentGender) {
    mGenderId = currentGender;

    if (isViewAttached()) {
      getView().setGender(currentGender);
    }
  }

  /**
   * Adds MIN_YEAR to the picker position, so position 0 gives 1916. setPostGraduate passes year -
   * MIN_YEAR, so a loaded "1990" becomes position 74 and comes back out as 1990. The other four
   * year setters below use the same formula for their own slots.
   */
  public void setCurrentPostGraduateYear(int currentPostGraduateYearPosition) {
    mPostGraduateYear = currentPostGraduateYearPosition + MIN_YEAR;
    if (isViewAttached()) {
      getView().setPostGraduateYearText(Integer.toString(mPostGraduateYear));
    }
  }

  public void setCurrentGraduateYear(int currentGraduateYearPosition) {
    mGraduateYear = currentGraduateYearPosition + MIN_YEAR;
    if (isViewAttached()) {
      getView().setGraduateYearText(Integer.toString(mGraduateYear));
    }
  }

  public void setCurrentUnderGraduateYear(int currentUnderGraduateYearPosition) {
    mUnderGraduateYear = currentUnderGraduateYearPosition + MIN_YEAR;
    if (isViewAttached()) {
      getView().setUnderGraduateYearText(Integer.toString(mUnderGraduateYear));
    }
  }

  public void setCurrentFirstSchoolYear(int currentFirstSchoolYearPosition) {
    mFirstSchoolYear = currentFirstSchoolYearPosition + MIN_YEAR;

    if (isViewAttached()) {
      getView().setFirstSchoolYearText(Integer.toString(mFirstSchoolYear));
    }
  }

  public void setCurrentSecondSchoolYear(int currentSecondSchoolYearPosition) {
    mSecondSchoolYear = currentSecondSchoolYearPosition + MIN_YEAR;

    if (isViewAttached()) {
      getView().setSecondSchoolYearText(Integer.toString(mSecondSchoolYear));
    }
  }

  /**
   * The name setters only update the view and store nothing here; names are read back from the
   * onSaveEducationClicked arguments at save time.
   */
  public void setCurrentPostGraduateName(String currentPostGraduateName) {
    if (isViewAttached()) {
      getView().setPostGraduateNameText(currentPostGraduateName);
    }
  }

  public void setCurrentGraduateName(String currentGraduateName) {
    if (isViewAttached()) {
      getView().setGraduateNameText(currentGraduateName);
    }
  }

  public void setCurrentUnderGraduateName(String currentUnderGraduateName) {
    if (isViewAttached()) {
      getView().setUnderGraduateNameText(currentUnderGraduateName);
    }
  }

  public void setCurrentFirstSchoolName(String currentFirstSchoolName) {
    if (isViewAttached()) {
      getView().setFirstSchoolNameText(currentFirstSchoolName);
    }
  }

  public void setCurrentSecondSchoolName(String currentSecondSchoolName) {
    if (isViewAttached()) {
      getView().setSecondSchoolNameText(currentSecondSchoolName);
    }
  }

  /**
   * Height, gender and birthday do not need the lookup lists and are applied at once; the id-based
   * fields wait until mProfileListsData is present. If the lists come later, onListsLoaded calls
   * this again with the cached model.
   */
  @Override
  public void onPersonalInfoLoaded(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel != null) {
      mProfileInfoModel = profileInfoModel;
      if (profileInfoModel.getGender() != null) {
        setCurrentGender(profileInfoModel.getGender().getId());
      }

      if (profileInfoModel.getHeight() != null) {
        setCurrentHeight(profileInfoModel.getHeight().getHeightValue());
      }

      if (profileInfoModel.getBirthday() != null) {
        setCurrentBirthday(profileInfoModel.getBirthday());
      }

      if (mProfileListsData != null) {
        if (profileInfoModel.getSocialCause() != null) {
          // Maps the loaded id to its list position and then back through setCurrentSocial, which
          // also fills the id field and the dialog text.
          setCurrentSocial(KeyValueListUtil
                  .getPositionById(profileInfoModel.getSocialCause().getId(),
                          mProfileListsData.getSocialCauses().getItems()));
        }

        // The other list-based fields are resolved one by one; each private helper skips a field
        // that is missing from the loaded model.
        setHeight(profileInfoModel);
        setWeight(profileInfoModel);
        setHairColor(profileInfoModel);
        setEyeColor(profileInfoModel);
        setAstrologicalSign(profileInfoModel);
        setPoliticalAffiliation(profileInfoModel);
        setReligiousAffiliation(profileInfoModel);
      }
    }
  }

  /**
   * Sets the height text again and also resolves the height unit, which needs the lists and so
   * happens only on this branch.
   */
  private void setHeight(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getHeight() != null) {
      setCurrentHeight(profileInfoModel.getHeight().getHeightValue());

      if (profileInfoModel.getHeight().getMetric() != null) {
        setCurrentMetric(KeyValueListUtil
                .getPositionById(profileInfoModel.getHeight().getMetric().getId(),
                        mProfileListsData.getHeightUnits().getItems()));
      }
    }
  }

  private void setWeight(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getWeight() != null) {
      setCurrentWeight(KeyValueListUtil
              .getPositionById(profileInfoModel.getWeight().getId(), mProfileListsData.getWeights().getItems()));
    }
  }

  private void setHairColor(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getHairColor() != null) {
      setCurrentHairColor(KeyValueListUtil
              .getPositionById(profileInfoModel.getHairColor().getId(), mProfileListsData.getHairColors().getItems()));
    }
  }

  private void setEyeColor(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getEyeColor() != null) {
      setCurrentEyeColor(KeyValueListUtil
              .getPositionById(profileInfoModel.getEyeColor().getId(), mProfileListsData.getEyeColors().getItems()));
    }
  }

  private void setAstrologicalSign(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getAstrologicalSign() != null) {
      setCurrentAstrologicalSign(KeyValueListUtil.getPositionById(profileInfoModel.getAstrologicalSign().getId(),
              mProfileListsData.getAstrologicalSigns().getItems()));
    }
  }

  private void setPoliticalAffiliation(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getPoliticalAffiliation() != null) {
      setCurrentPoliticalAffiliation(KeyValueListUtil.getPositionById(profileInfoModel.getPoliticalAffiliation().getId(),
              mProfileListsData.getPoliticalAffiliations().getItems()));
    }
  }

  private void setReligiousAffiliation(ProfileInfoModel profileInfoModel) {
    if (profileInfoModel.getReligiousAffiliation() != null) {
      setCurrentReligious(KeyValueListUtil.getPositionById(profileInfoModel.getReligiousAffiliation().getId(),
              mProfileListsData.getReligiousAffiliations().getItems()));
    }
  }

  @Override
  public void onPersonalInfoLoadFailed() {

  }

  /**
   * Caches the loaded model so its id goes out with the next save, and turns the year string back
   * into a picker position; a non-numeric year makes Integer.valueOf throw NumberFormatException.
   * The other four slot loaders below do the same for their own slots.
   */
  private void setPostGraduate(ProfileEducationModel profileEducationModel) {
    mPostGraduateEducation = profileEducationModel;

    setCurrentPostGraduateName(profileEducationModel.getName());
    if (profileEducationModel.getYear() != null) {
      setCurrentPostGraduateYear(Integer.valueOf(profileEducationModel.getYear()) - MIN_YEAR);
    }
  }

  private void setGraduate(ProfileEducationModel profileEducationModel) {
    mGraduateEducation = profileEducationModel;
    setCurrentGraduateName(profileEducationModel.getName());
    if (profileEducationModel.getYear() != null) {
      setCurrentGraduateYear(Integer.valueOf(profileEducationModel.getYear()) - MIN_YEAR);
    }

  }

  private void setUnderGraduate(ProfileEducationModel profileEducationModel) {
    mUnderGraduateEducation = profileEducationModel;

    setCurrentUnderGraduateName(profileEducationModel.getName());
    if (profileEducationModel.getYear() != null) {
      setCurrentUnderGraduateYear(Integer.valueOf(profileEducationModel.getYear()) - MIN_YEAR);
    }

  }

  private void setFirstSchool(ProfileEducationModel profileEducationModel) {
    mFirstSchoolEducation = profileEducationModel;

    setCurrentFirstSchoolName(profileEducationModel.getName());
    if (profileEducationModel.getYear() != null) {
      setCurrentFirstSchoolYear(Integer.valueOf(profileEducationModel.getYear()) - MIN_YEAR);
    }
  }

  private void setSecondSchool(ProfileEducationModel profileEducationModel) {
    mSecondSchoolEducation = profileEducationModel;

    setCurrentSecondSchoolName(profileEducationModel.getName());
    if (profileEducationModel.getYear() != null) {
      setCurrentSecondSchoolYear(Integer.valueOf(profileEducationModel.getYear()) - MIN_YEAR);
    }
  }

  /**
   * A null or empty list changes nothing, so the view keeps what it had. Entries are matched to
   * slots purely by their order: index 0 goes to post graduate, through index 4 to second school,
   * and from index 5 on they are extra educations.
   */
  @Override
  public void onEducationsLoaded(List<ProfileEducationModel> educationModels) {
    if ((educationModels != null) && !educationModels.isEmpty()) {

      if (mOtherEducations == null) {
        mOtherEducations = new ArrayList<>();
      }
      // Clears the list again even though loadEducations already did, so extra rows are not
      // doubled if this callback runs more than once per load.
      mOtherEducations.clear();
      ProfileEducationModel profileEducationModel;

      for (int i = 0; i < educationModels.size(); i++) {
        profileEducationModel = educationModels.get(i);
        // i + 1 turns the zero-based index into the 1-based POSITION_* constants; any index from 5
        // on falls to default.
        switch (i + 1) {
          case POSITION_POST_GRADUATE:
            setPostGraduate(profileEducationModel);
            break;
          case POSITION_GRADUATE:
            setGraduate(profileEducationModel);
            break;
          case POSITION_UNDER_GRADUATE:
            setUnderGraduate(profileEducationModel);
            break;
          case POSITION_FIRST_SCHOOL:
            setFirstSchool(profileEducationModel);
            break;
          case POSITION_SECOND_SCHOOL:
            setSecondSchool(profileEducationModel);
            break;
          default:
            mOtherEducations.add(profileEducationModel);
            break;
        }
      }

      // The whole extra list is passed, even when empty, so the view always gets the extra rows
      // after each non-empty load.
      if (isViewAttached() && (mOtherEducations != null)) {
        getView().addExistenceEducations(mOtherEducations);
      }
    }
  }

  @Override
  public void onEducationsLoadFailed() {

  }

  @Override
  public void onWorksLoaded(List<WorkModel> workModels) {
    if (isViewAttached()) {
      getView().addExistenceWorks(workModels);
    }
  }

  @Override
  public void onWorksLoadFailed() {

  }

  /**
   * The toast uses mContext directly and does not need an attached view.
   */
  @Override
  public void onPersonalInfoUpdated() {
    Toast.makeText(mContext, mContext.getString(R.string.profile_info_personal_block_saved), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPersonalInfoUpdateFailed() {

  }

  /**
   * Reloads educations after a save so cached slot models and extra rows pick up any ids the
   * server assigned; without this a second save would send the new rows again without ids.
   */
  @Override
  public void onEducationUpdated() {
    Toast.makeText(mContext, mContext.getString(R.string.profile_info_education_block_saved), Toast.LENGTH_SHORT)
        .show();
    loadEducations();
  }

  @Override
  public void onEducationUpdateFailed() {

  }

  /**
   * Reloads works for the same reason, so the view holds server ids for later deletes and edits.
   */
  @Override
  public void onWorksUpdated() {
    Toast.makeText(mContext, mContext.getString(R.string.profile_info_works_block_saved), Toast.LENGTH_SHORT).show();
    loadWorks();
  }

  @Override
  public void onWorksUpdateFailed() {

  }

  /**
   * Shows a toast and then tells the view which id is gone.
   */
  @Override
  public void onEducationDeleted(Integer id) {
    Toast
        .makeText(mContext, mContext.getString(R.string.profile_info_education_block_deleted), Toast.LENGTH_SHORT)
        .show();

    if (isViewAttached()) {
      getView().onEducationWasDeleted(id);
    }
  }

  @Override
  public void onEducationDeletedFailed(Integer id) {
    if (isViewAttached()) {
      getView().onEducationNotDeleted(id);
    }
  }

  /**
   * Only the view is told here; no toast is shown for a deleted work.
   */
  @Override
  public void onWorkDeleted(Integer id) {
    if (isViewAttached()) {
      getView().onWorkWasDeleted(id);
    }
  }

  @Override
  public void onWorkDeletedFailed(Integer id) {
    if (isViewAttached()) {
      getView().onWorkNotDeleted(id);
    }
  }

  /**
   * Stores the lists and, if personal info already arrived, applies it again so the list-based
   * fields that were skipped now resolve; this covers the case where the lists load after the
   * personal info.
   */
  @Override
  public void onListsLoaded(ProfileListsData profileListsData) {
    mProfileListsData = profileListsData;

    if (mProfileInfoModel != null) {
      onPersonalInfoLoaded(mProfileInfoModel);
    }
  }

  @Override
  public void onListsLoadFailed() {

  }
}
