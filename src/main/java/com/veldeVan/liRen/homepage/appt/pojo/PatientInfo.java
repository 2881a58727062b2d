/*
 * Holds one patient record that Gson fills from server JSON and that the activities pass to each
 * other as a Serializable extra. Both citizen ID getters return the UNRECORDED placeholder when
 * the ID is null, and one of them masks the middle characters for display.
 */
package com.veldeVan.liRen.homepage.appt.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientInfo implements Serializable {
    private static final String UNRECORDED = "未填写";

    private static final long serialVersionUID = -1091090100858088783L;

    /**
     * Accepts either patient_id or id from the JSON, so both payload shapes fill the same field.
     */
    @SerializedName(value = "patient_id", alternate = "id")
    private String id;
    @SerializedName("is_defualt")
    private boolean isDefault;
    private String name;
    @SerializedName("citizen_id_no")
    private String citizenIdNumber;
    @SerializedName("phone_no")
    private String phoneNumber;

    /**
     * Prints the stored fields in alphabetical key order with every value quoted, so a null field
     * appears as null rather than as the placeholder.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        builder.append("\"");
        builder.append("citizenIdNumber");
        builder.append("\":\"");
        builder.append(citizenIdNumber);
        builder.append("\", ");

        builder.append("\"");
        builder.append("id");
        builder.append("\":\"");
        builder.append(id);
        builder.append("\", ");

        builder.append("\"");
        builder.append("isDefault");
        builder.append("\":\"");
        builder.append(isDefault);
        builder.append("\", ");

        builder.append("\"");
        builder.append("name");
        builder.append("\":\"");
        builder.append(name);
        builder.append("\", ");

        builder.append("\"");
        builder.append("phoneNumber");
        builder.append("\":\"");
        builder.append(phoneNumber);
        builder.append("\"");

        builder.append("}");

        return builder.toString();
    }

    public String getCitizenIdNumber() {
        // Returns the placeholder rather than null; name and phone number have no such fallback.
        return (citizenIdNumber == null) ? UNRECORDED : citizenIdNumber;
    }

    public PatientInfo setCitizenIdNumber(String citizenIdNumber) {
        this.citizenIdNumber = citizenIdNumber;
        return this;
    }

    public String getId() {
        return id;
    }

    // Keeps the first six and the last four characters and masks the rest with '*'.
    public String getMaskedCitizenIdNumber() {
        String masked;

        if (citizenIdNumber != null) {
            int length = citizenIdNumber.length();

            // For an 18-character ID, six characters are kept, the loop adds 18 - 10 = 8 stars,
            // and the last four follow, giving 18 characters again.
            StringBuilder builder = new StringBuilder(citizenIdNumber.substring(0, 6));
            for (int i = 0; i < (length - 10); i++) {
                builder.append("*");
            }
            builder.append(citizenIdNumber.substring(length - 4, length));

            masked = builder.toString();
        } else {
            // Same placeholder as getCitizenIdNumber, left unmasked.
            masked = UNRECORDED;
        }

        return masked;
    }

    public String getName() {
        return name;
    }

    public PatientInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PatientInfo setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Setters return this for chaining.
     */
    public PatientInfo setDefault(boolean aDefault) {
        isDefault = aDefault;
        return this;
    }
}
