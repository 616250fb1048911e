/*
 * Carries the old password, the new one and its repeat, written by Gson under the field names
 * "oldPassword", "password" and "passwordRepeat".
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ChangePasswordRequest {

    private String oldPassword;

    private String password;

    private String passwordRepeat;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        this.passwordRepeat = passwordRepeat;
    }
}
