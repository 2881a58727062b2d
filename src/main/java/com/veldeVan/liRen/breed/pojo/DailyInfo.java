/*
 * Holds one day's text sections as read by Gson, whose SerializedName tags map the snake_case JSON
 * keys to the three tip fields, and hands each tip out as a TipInfo with a fixed title.
 */
package com.veldeVan.liRen.breed.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyInfo implements Serializable {
    private static final long serialVersionUID = -2759170712782654411L;

    private String content;

    @SerializedName("note_content")
    private String noteContent;

    @SerializedName("edu_content")
    private String eduContent;

    @SerializedName("class_content")
    private String classContent;

    /**
     * Private, so instances come only from reflection-based deserialization such as Gson's.
     */
    private DailyInfo() {
    }

    /**
     * Builds a new TipInfo on every call; nothing is cached.
     */
    public TipInfo getNoteInfo() {
        return new TipInfo("关爱提醒", noteContent);
    }

    public TipInfo getEduInfo() {
        return new TipInfo("每日胎教", eduContent);
    }

    public TipInfo getClassInfo() {
        return new TipInfo("营养课堂", classContent);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Each tip goes in through its TipInfo's toString, and a null field prints as the text
        // null.
        return "{" +
                "\"content\":\"" + content + '\"' +
                ", \"noteInfo\":\"" + getNoteInfo() + '\"' +
                ", \"eduInfo\":\"" + getEduInfo() + '\"' +
                ", \"classInfo\":\"" + getClassInfo() + '\"' +
                '}';
    }
}
