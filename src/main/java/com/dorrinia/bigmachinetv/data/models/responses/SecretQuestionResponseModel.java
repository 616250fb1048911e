/*
 * Response wrapper holding one SecretQuestionModel, read from the secretQuestion key under default
 * field naming, and null when that key is absent.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;

public class SecretQuestionResponseModel {
    private SecretQuestionModel secretQuestion;

    public SecretQuestionModel getSecretQuestion() {
        return secretQuestion;
    }

    public void setSecretQuestion(SecretQuestionModel secretQuestion) {
        this.secretQuestion = secretQuestion;
    }
}
