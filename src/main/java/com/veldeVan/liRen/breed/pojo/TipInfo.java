/*
 * Both strings are set once by the constructor and never changed. The class is Serializable so it
 * can be put into an Intent.
 */
package com.veldeVan.liRen.breed.pojo;

import java.io.Serializable;

/**
 * One daily tip: a heading and its text. Built by DailyInfo, passed on as an intent extra.
 */
public class TipInfo implements Serializable {
    /**
     * A fixed value lets an instance written by one build be read back by another without a
     * version mismatch.
     */
    private static final long serialVersionUID = 5663384744678217217L;

    private String type;
    private String content;

    public TipInfo(String type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public String toString() {
        return "{\"type\":\"" + type + "\", \"content\":\"" + content + "\"}";
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
