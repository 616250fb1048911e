/*
 * Base view plus a callback receiving the list of SecretQuestionModel entries.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;

import java.util.List;

public interface EditQuestionMvpView extends BaseMvpView {

    void showQuestions(List<SecretQuestionModel> questions);
}
