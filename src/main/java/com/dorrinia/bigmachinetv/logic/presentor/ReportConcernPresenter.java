/*
 * Collects and sends a report form, pulling country, type and priority choices from
 * ReportConcernManager and feeding featured artists from HomeManager to the view. loadData chains
 * three fetches in a fixed order: countries, then types, then priorities. Each success callback
 * stores its list and starts the next fetch, and only the priority callback hides the loading
 * indicator. The three dialogs read those lists and save the user's pick in itemCountry, itemType
 * and itemPriority. sendReports then checks the picks and the text fields in turn before building
 * a SendReport.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.requests.SendReport;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum;
import com.dorrinia.bigmachinetv.logic.managers.HomeManager;
import com.dorrinia.bigmachinetv.logic.managers.ReportConcernManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ReportConcernView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportConcernPresenter extends BasePresentor<ReportConcernView> implements HomeManager.HomeManagerListener,
        ReportConcernManager.ReportConcernListener {

    /**
     * Cached result of the last onArtistsLoaded; null until the first load succeeds.
     */
    List<ArtistModel> mArtistModels;
    private CountryModel itemCountry;
    /**
     * Picks are null until the user chooses in the matching dialog; sendReports refuses to send
     * while any of them is null.
     */
    private Datum itemPriority;
    /**
     * This Datum is the report-type model, a different class from the imported priority Datum.
     */
    private com.dorrinia.bigmachinetv.data.models.responses.reports.Datum itemType;
    /**
     * Start as empty lists, so a dialog opened before its fetch returns shows no choices instead
     * of failing on null.
     */
    private List<com.dorrinia.bigmachinetv.data.models.responses.reports.Datum> types = new ArrayList<>();
    private List<Datum> priorities = new ArrayList<>();
    private List<CountryModel> countries = new ArrayList<>();
    /**
     * Field initializers run after the superclass constructor, so both managers get whatever
     * mContext the base has set by then.
     */
    private HomeManager mHomeManager = new HomeManager(mContext, this);
    private ReportConcernManager reportConcernManager = new ReportConcernManager(mContext, this);

    public ReportConcernPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public List<ArtistModel> getArtistModels() {
        return mArtistModels;
    }

    public void loadArtists() {
        mHomeManager.loadFeatureArtists(Constants.getPlatformId());
    }

    /**
     * Starts the countries → types → priorities chain; the loading indicator stays up until
     * priorities arrive or a load fails.
     */
    public void loadData() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        reportConcernManager.getCountries();
    }

    @Override
    public void onArtistsLoaded(List<ArtistModel> artistsModelList) {
        mArtistModels = artistsModelList;
        if (isViewAttached()) {
            getView().artistsLoaded(artistsModelList);
        }
    }

    @Override
    public void onLoadArtistsFailed() {

    }

    public void showTypesDialog() {
        DialogUtil.showTypesDialog(mContext, types, new DialogUtil.TypeListener() {
            @Override
            public void onClick(com.dorrinia.bigmachinetv.data.models.responses.reports.Datum item) {
                itemType = item;
                if (isViewAttached()) {
                    getView().initType(item.getName());
                }
            }
        });
    }

    @Override
    public void onDataConcernLoaded(List<com.dorrinia.bigmachinetv.data.models.responses.reports.Datum> types) {
        // Second link of the chain: types are kept, then priorities are requested.
        this.types = types;
        reportConcernManager.loadPriorities();
    }

    public void showCountriesDialog() {
        DialogUtil.showCountryDialog(mContext, countries, new DialogUtil.CountryListener() {
            @Override
            public void onClick(CountryModel item) {
                itemCountry = item;
                if (isViewAttached()) {
                    getView().initCountry(item.getRegionPhoneCode(), item.getName());
                }
            }
        });
    }

    @Override
    public void onDataCountryLoaded(List<CountryModel> countries) {
        // First link of the chain: countries are kept, then types are requested.
        this.countries = countries;
        reportConcernManager.loadTypes();
    }

    public void showPriorityDialog() {
        DialogUtil.showPrioritiesDialog(mContext, priorities, new DialogUtil.PriorityListener() {
            @Override
            public void onClick(Datum item) {
                itemPriority = item;
                if (isViewAttached()) {
                    getView().initPriority(item.getName());
                }
            }
        });
    }

    @Override
    public void onDataPriorityLoaded(List<Datum> priorities) {
        // Last link of the chain, so this is the only success path that hides the loading
        // indicator.
        this.priorities = priorities;
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void onSettingsLoaded(SettingsResponseModel settingsResponseModel) {

    }

    @Override
    public void onSettingsFailed() {

    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void onDataMessage(String message) {
        ((Activity) mContext).onBackPressed();
    }

    @Override
    public void onSendFailed(String error) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showHideError(true);
        }
        if (error != null && !error.isEmpty()) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks in a fixed order (country, zip, first name, last name, email, mobile, type, subject,
     * details, priority) and stops at the first failure with one toast naming that field, so at
     * most one error shows per tap.
     */
    public void sendReports(EditText edtZipCode, EditText edtFirstName, EditText edtLastName, EditText edtEmail, EditText edtMobilePhone, EditText edtSubject, EditText edtDetails) {
        if (itemCountry == null) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(R.string.report_concern_country)), Toast.LENGTH_SHORT).show();
            return;
        }
        String zipCode = edtZipCode.getText().toString();
        String firstName = edtFirstName.getText().toString();
        String lastName = edtLastName.getText().toString();

        String email = edtEmail.getText().toString();
        String mobilePhone = edtMobilePhone.getText().toString();

        String subject = edtSubject.getText().toString();
        String details = edtDetails.getText().toString();

        if (!isCheckFiled(zipCode, R.string.report_concern_zip_code)) {
            return;
        }

        if (!isCheckFiled(firstName, R.string.report_concern_first_name)) {
            return;
        }

        if (!isCheckFiled(lastName, R.string.report_concern_last_name)) {
            return;
        }

        if (!isValidEmail(email)) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(R.string.report_concern_contact_email)), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isCheckFiled(mobilePhone, R.string.report_concern_mobile_number)) {
            return;
        }

        if (itemType == null) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(R.string.report_concern_type)), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isCheckFiled(subject, R.string.report_concern_subject)) {
            return;
        }

        if (!isCheckFiled(details, R.string.report_concern_details)) {
            return;
        }

        if (itemPriority == null) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(R.string.report_concern_priority)), Toast.LENGTH_SHORT).show();
            return;
        }

        sendSendReport(email, firstName, lastName, mobilePhone, zipCode, subject, details);
    }

    /**
     * True for a non-empty value; for null or "" it toasts the error string built around the given
     * field-name resource and returns false.
     */
    private boolean isCheckFiled(String value, int error) {
        boolean isCheckFiled = true;
        if (value == null || value.isEmpty()) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(error)), Toast.LENGTH_SHORT).show();
            isCheckFiled = false;
        }

        return isCheckFiled;
    }

    /**
     * Runs only after sendReports has checked every pick for null, so the getId calls here cannot
     * hit a null pick.
     */
    private void sendSendReport(String email, String firstName, String lastName, String mobilePhone, String zipCode, String subject, String details) {
        SendReport sendReport = new SendReport();
        sendReport.setCountryId(itemCountry.getId());
        sendReport.setEmail(email);
        sendReport.setFirstName(firstName);
        sendReport.setLastName(lastName);
        // Strips every "+<code>" from the number, e.g. "+15551234" with region code "1" becomes
        // "5551234"; the code itself is sent separately below.
        sendReport.setMobileNumber(mobilePhone.replace("+" + itemCountry.getRegionPhoneCode(), ""));
        sendReport.setPriorityId(itemPriority.getId());
        sendReport.setTypeId(itemType.getId());
        try {
            // The zip must parse as an int: "12345" gives 12345, while "12-345" throws, shows the
            // zip error and sends nothing, before loading is shown.
            sendReport.setZipCode(Integer.parseInt(zipCode));
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, mContext.getString(R.string.report_concern_error, mContext.getString(R.string.report_concern_zip_code)), Toast.LENGTH_SHORT).show();
            return;
        }
        sendReport.setSubject(subject);
        sendReport.setBody(details);
        sendReport.setMobileNumberCode(itemCountry.getRegionPhoneCode());
        if (isViewAttached()) {
            getView().showLoading();
        }
        reportConcernManager.sendReport(sendReport);

    }

    /**
     * Null or empty input is false; anything else must fully match the Android EMAIL_ADDRESS
     * pattern, not just contain a match.
     */
    public static final boolean isValidEmail(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

}
