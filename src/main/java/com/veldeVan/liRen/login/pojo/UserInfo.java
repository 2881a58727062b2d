/*
 * Holds a user's profile as Gson fills it from the server's JSON, with the SerializedName keys
 * mapping the server's names to these fields. There are no setters and the constructor is private,
 * so the fields change only through deserialisation. Serializable lets a profile be stored or
 * passed with Java serialization.
 */
package com.veldeVan.liRen.login.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's profile. Also the author of doctor comments and hospital mails.
 */
public class UserInfo implements Serializable {
    /**
     * Serialized copies stay readable after field changes as long as this value stays the same; a
     * changed value makes old copies fail to load.
     */
    private static final long serialVersionUID = 2858485511128437198L;

    private String id;
    @SerializedName("username")
    private String name;
    @SerializedName("citizen_id_no")
    private String citizenIdNo;
    private String age;
    @SerializedName("mobile")
    private String phoneNumber;
    @SerializedName("inviter_id")
    private String inviterId;
    private String avatar;

    /**
     * Private, so only Gson, which can call a private no-argument constructor, creates instances.
     */
    private UserInfo() {
    }

    @Override
    public String toString() {
        // Values are joined as they stand, so a null field prints as the quoted text null, for
        // example "avatar":"null".
        return "{\"id\":\"" + id + "\", \"name\":\"" + name + "\", \"citizenIdNo\":\"" + citizenIdNo
                + "\", \"age\":\"" + age + "\", \"phoneNumber\":\"" + phoneNumber
                + "\", \"inviterId\":\"" + inviterId + "\", \"avatar\":\"" + avatar + "\"}";
    }

    public String getId() {
        return id;
    }

    /**
     * Empty until the register details are filled in.
     */
    public String getName() {
        return name;
    }

    public String getCitizenIdNo() {
        return citizenIdNo;
    }

    public String getAge() {
        return age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getAvatar() {
        return avatar;
    }
}
