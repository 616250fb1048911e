/*
 * Drives the edit-secret-question screen. The user either picks a question from a server list and
 * answers it, or types their own question with an answer. The list is fetched once and cached, and
 * a pick is stored through setSecretQuestion. Both save paths check input and then meet in
 * getRequestSave: a picked question sends its id with empty own-question text, and an own question
 * sends id 0 with the typed text. One isLoading flag guards both the fetch and the save. A
 * successful save shows a toast and closes the fragment passed to the constructor.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;
import com.dorrinia.bigmachinetv.data.models.requests.ChangeSecretQuestionRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionsResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditQuestionMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditQuestionPresenter extends BasePresentor<EditQuestionMvpView> {

    private ArrayList<SecretQuestionModel> mQuestions;
    private boolean isLoading = false;
    private SecretQuestionModel mSecretQuestion;
    /**
     * The fragment that is closed through mNavigationHandler after a successful save.
     */
    private BaseFragment mFragment;

    public EditQuestionPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity, BaseFragment fragment) {
        super(drawerNavigatorActivity);
        mFragment = fragment;
    }

    /**
     * Reuses the cached list when a view exists. Otherwise, unless a request is running, it shows
     * loading and fetches. The flag is set here rather than in getSecretQuestion, so that method
     * relies on its caller having set it.
     */
    public void getSecretQuestions() {
        if (mQuestions != null && getView() != null){
            getView().showQuestions(mQuestions);
        } else if (!isLoading){
            if (getView() != null)
                getView().showLoading();
            isLoading = true;
            getSecretQuestion();
        }
    }

    public void setSecretQuestion(SecretQuestionModel question) {
        this.mSecretQuestion = question;
    }

    private void getSecretQuestion() {
        RestServiceFactory.getApiService(mContext).getSecretQuestions().enqueue(new Callback<BaseResponseModel<SecretQuestionsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SecretQuestionsResponseModel>> call, Response<BaseResponseModel<SecretQuestionsResponseModel>> response) {
                handleGetQuestionsResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SecretQuestionsResponseModel>> call, Throwable t) {
                // A transport failure shows a fixed toast instead of going through StaticUtils.
                // The flag is cleared even when there is no view.
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showToast(mContext.getString(R.string.error_questions));
                }
                isLoading = false;
            }
        });
    }

    private void handleGetQuestionsResponse(Response<BaseResponseModel<SecretQuestionsResponseModel>> response){
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getQuestions() != null) {
            if(isViewAttached()) {
                getView().hideLoading();
                // The list is cached only while a view is attached, so a late response with no
                // view leaves mQuestions null and the next call fetches again.
                mQuestions = (ArrayList<SecretQuestionModel>) response.body().getData().getQuestions();
                getView().showQuestions(mQuestions);
            }
        } else {
            if(isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    /**
     * Checks run in order: a missing picked question is reported before an empty answer, and
     * nothing is sent while a request is in flight. The answer is tested with isEmpty without
     * trimming, so an answer of only spaces passes.
     */
    public void onSaveQuestionClicked(String answer) {
        if (mSecretQuestion == null) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.change_question_empty_question));
        } else if (answer.isEmpty()) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.change_question_empty_answer));
        } else if (!isLoading) {
            isLoading = true;
            if(isViewAttached())
                getView().showLoading();
            // The empty own-question text marks this save as a pick from the list.
            getRequestSave(mSecretQuestion.getId(), "", answer);
        }
    }

    /**
     * Shared by both save paths. The id and question together tell which kind of save it is, e.g.
     * (5, "", answer) for a picked question and (0, text, answer) for the user's own.
     */
    private void getRequestSave(final int id, final String question, final String answer) {
        ChangeSecretQuestionRequest request = new ChangeSecretQuestionRequest();
        request.setSecretQuestionId(id);
        request.setOwnSecretQuestion(question);
        request.setSecretAnswer(answer);
        RestServiceFactory.getApiService(mContext).changeSecretQuestion(request).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleQuestionResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showToast(mContext.getString(R.string.error_questions));
                }
                isLoading = false;
            }
        });
    }

    private void handleQuestionResponse(Response<BaseResponseModel<Void>> response){
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null ) {
            if(isViewAttached()) {
                getView().hideLoading();
                getView().showToast(mContext.getString(R.string.change_question_success));
                // Closing happens only while a view is attached. With no view, the save has still
                // succeeded on the server but the fragment stays open.
                mNavigationHandler.closeFragment(mFragment);
            }
        } else {
            if(isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    public void onSaveMyQuestionClicked(String question, String answer) {
        if (question.isEmpty()) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.change_question_empty_my_question));
        } else if (answer.isEmpty()) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.change_question_empty_answer));
        } else if (!isLoading) {
            isLoading = true;
            if(isViewAttached())
                getView().showLoading();
            // Id 0 together with the typed text sends the user's own question.
            getRequestSave(0, question, answer);
        }
    }
}
