/*
 * Callbacks for a profile details form. Each setter ending in Text receives a string for one
 * field, while setGender takes an int. Each dialog method except showDateDialog is handed the list
 * of string choices to show, and showDateDialog takes none. Work and education entries each have a
 * success and a failure delete callback that carry the entry's Integer id. addNewWork and
 * addNewEducation take no arguments, and existing entries arrive as lists of WorkModel and
 * ProfileEducationModel.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileEducationModel;
import com.dorrinia.bigmachinetv.data.models.profile.WorkModel;

import java.util.List;

public interface ProfileInfoMvpView extends BaseMvpView {

    /**
     * Gender is the only field given as an int; every other field setter here takes a string.
     */
    void setGender(int gender);

    void setMetricText(String text);

    void setHeightText(String text);

    void setWeightText(String text);

    void setEyeColorText(String text);

    void setHairColorText(String text);

    void setAstrologicalText(String text);

    void setReligionsText(String text);

    void setPoliticalText(String text);

    void setCurentSocialText(String text);

    void setFirstSchoolYearText(String text);

    void setSecondSchoolYearText(String text);

    void setUnderGraduateYearText(String text);

    void setGraduateYearText(String text);

    void setPostGraduateYearText(String text);

    void setBirthdayText(String text);

    void showDateDialog();

    void showMetricsDialog(List<String> metrics);

    void showWeightsDialog(List<String> weights);

    void showEyeColorsDialog(List<String> eyeColors);

    void showHairColorsDialog(List<String> hairColors);

    void showAstrologicalDialog(List<String> zodiacSigns);

    void showReligionDialog(List<String> religions);

    void showPoliticalDialog(List<String> politicalViews);

    void showSocialCauseDialog(List<String> socialCauses);

    void showFirstSchoolYearsDialog(List<String> years);

    void showSecondSchoolYearsDialog(List<String> years);

    void showUnderGraduateYearsDialog(List<String> years);

    void showGraduateYearsDialog(List<String> years);

    void showPostGraduateYearsDialog(List<String> years);

    void setFirstSchoolNameText(String text);

    void setSecondSchoolNameText(String text);

    void setUnderGraduateNameText(String text);

    void setGraduateNameText(String text);

    void setPostGraduateNameText(String text);

    /**
     * Called with the id of the work entry whose delete succeeded; onWorkNotDeleted receives the
     * id when it did not.
     */
    void onWorkWasDeleted(Integer id);

    void onWorkNotDeleted(Integer id);

    /**
     * Same pairing as the work callbacks, for education entries.
     */
    void onEducationWasDeleted(Integer id);

    void onEducationNotDeleted(Integer id);

    void addNewWork();

    void addNewEducation();

    /**
     * Delivers the whole list of saved education entries at once, while addNewEducation adds one
     * with no data.
     */
    void addExistenceEducations(List<ProfileEducationModel> list);

    void addExistenceWorks(List<WorkModel> list);
}
