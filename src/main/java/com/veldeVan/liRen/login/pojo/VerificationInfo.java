/*
 * Carries a phone number and its code to the server; Gson writes the fields under the keys mobile
 * and code, and both stay fixed once constructed.
 */
package com.veldeVan.liRen.login.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number and the verification code the server sent to it.
 */
public class VerificationInfo {

    @SerializedName("mobile")
    private String phoneNumber;
    @SerializedName("code")
    private String verificationCode;

    /**
     * Neither argument is checked; null or empty values pass through unchanged.
     */
    public VerificationInfo(String phoneNumber, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
