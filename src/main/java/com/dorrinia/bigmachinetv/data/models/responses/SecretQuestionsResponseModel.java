/*
 * Response wrapper that exposes its items list through getQuestions; with no setter, only
 * reflection fills it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;

import java.util.ArrayList;
import java.util.List;

public class SecretQuestionsResponseModel {

    private ArrayList<SecretQuestionModel> items;

    public List<SecretQuestionModel> getQuestions() {
        return items;
    }
}
