/*
 * Request body with a chosen question id, a free-text question of the user's own and the answer,
 * all stored as given with no checks.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ChangeSecretQuestionRequest {

    /**
     * Primitive int, so it reads 0 rather than null when never set, while the two strings default
     * to null.
     */
    private int secretQuestionId;
    private String ownSecretQuestion;
    private String secretAnswer;

    public int getSecretQuestionId() {
        return secretQuestionId;
    }

    public void setSecretQuestionId(int secretQuestionId) {
        this.secretQuestionId = secretQuestionId;
    }

    public String getOwnSecretQuestion() {
        return ownSecretQuestion;
    }

    public void setOwnSecretQuestion(String ownSecretQuestion) {
        this.ownSecretQuestion = ownSecretQuestion;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }
}
