/*
 * Sends concern reports and loads the lists a report form needs: concern types, priorities and
 * countries. Each Retrofit result becomes one call on the ReportConcernListener given to the
 * constructor. Every public method builds a service from the stored Context, enqueues one request
 * and returns at once, and the outcome arrives later through the listener. A send ends either in a
 * server message or in a failure that may carry the server's error text. All three loads share
 * onLoadFailed, so a listener that starts several loads cannot tell from that callback which one
 * failed.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.requests.SendReport;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeUpdateNumberResponse;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.reports.Datum;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportConcernManager {

    /**
     * Callbacks for every request this manager issues. onSendFailed receives null whenever no
     * server message could be recovered, so implementations must accept a null message.
     */
    public interface ReportConcernListener {
        void onDataMessage(String message);

        void onSendFailed(String message);

        void onDataConcernLoaded(List<Datum> data);

        /**
         * This priority Datum is a different class from the concern Datum imported above, which is
         * why it is written with its fully qualified name.
         */
        void onDataPriorityLoaded(List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>data);

        void onDataCountryLoaded(List<CountryModel> countries);

        void onLoadFailed();
    }

    /**
     * Checked for null before each callback; when it is null, every result is silently discarded.
     */
    ReportConcernListener reportConcernListener;

    Context mContext;

    public ReportConcernManager(Context context, ReportConcernListener reportConcernListener) {
        mContext = context;
        this.reportConcernListener = reportConcernListener;
    }

    /**
     * Any HTTP response, success or error status, goes to onSuccess to be sorted. A transport
     * failure with no response at all reports onSendFailed(null), and the Throwable is dropped.
     */
    public void sendReport(SendReport model) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.sendReport(model).enqueue(new Callback<BaseResponseModel<ConfirmCodeUpdateNumberResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> call, Response<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> response) {
                onSuccess(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> call, Throwable t) {
                if (reportConcernListener != null) {
                    reportConcernListener.onSendFailed(null);
                }
            }
        });
    }

    /**
     * Sorts a response in order: a body with data is success, and its message is forwarded;
     * otherwise the error body, if any, is parsed for a server message. Retrofit leaves body()
     * null for non-2xx status codes, which is what sends error replies down the errorBody branch.
     */
    private void onSuccess(Response<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> response) {
        if (reportConcernListener != null) {
            if (response == null) {
                reportConcernListener.onSendFailed(null);
            } else if (response.body() != null && response.body().getData() != null) {
                reportConcernListener.onDataMessage(response.body().getData().getMessage());
            } else if (response.errorBody() == null) {
                reportConcernListener.onSendFailed(null);
            } else {
                try {
                    // Only the first line of the error body is read, so JSON spread over several
                    // lines reaches the parser only in part.
                    String errorText = response.errorBody().source().readUtf8Line();
                    // Parsed into the raw BaseResponseModel just to reach its message. An empty
                    // error body makes readUtf8Line return null, Gson returns null for null input,
                    // and getMessage then throws. The catch turns that, like malformed JSON, into
                    // onSendFailed(null).
                    BaseResponseModel responseError = new Gson().fromJson(errorText, BaseResponseModel.class);
                    reportConcernListener.onSendFailed(responseError.getMessage());
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage(), e);
                    reportConcernListener.onSendFailed(null);
                }
            }
        }
    }

    /**
     * Loads concern types. A null body or null data counts as failure, while an empty list is
     * delivered as loaded.
     */
    public void loadTypes() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getConcernType().enqueue(new Callback<BaseResponseModel<List<Datum>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<List<Datum>>> call, Response<BaseResponseModel<List<Datum>>> response) {
                if (reportConcernListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        reportConcernListener.onDataConcernLoaded(response.body().getData());
                    } else {
                        reportConcernListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<List<Datum>>> call, Throwable t) {
                if (reportConcernListener != null) {
                    reportConcernListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Same contract as loadTypes, but it delivers the priority Datum list; failures also go to the
     * shared onLoadFailed.
     */
    public void loadPriorities(){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getPriorities().enqueue(new Callback<BaseResponseModel<List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>>> call, Response<BaseResponseModel<List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>>> response) {
                if (reportConcernListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        reportConcernListener.onDataPriorityLoaded(response.body().getData());
                    } else {
                        reportConcernListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>>> call, Throwable t) {
                if (reportConcernListener != null) {
                    reportConcernListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Loads countries. Only the envelope's data is checked, so onDataCountryLoaded receives
     * whatever getCountries returns.
     */
    public void getCountries() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getCountries().enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                if (reportConcernListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        reportConcernListener.onDataCountryLoaded(response.body().getData().getCountries());
                    } else {
                        reportConcernListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                if (reportConcernListener != null) {
                    reportConcernListener.onLoadFailed();
                }
            }
        });
    }
}
