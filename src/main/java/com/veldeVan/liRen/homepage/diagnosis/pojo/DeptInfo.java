/*
 * A Serializable department record passed between screens. Code can set only id, name and iconRes;
 * summary and tags come only from parsing, so a locally built instance has both null.
 */
package com.veldeVan.liRen.homepage.diagnosis.pojo;

import android.support.annotation.DrawableRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A department. Built locally with an icon, or read from the server; iconRes is local only.
 */
public class DeptInfo implements Serializable {
    /**
     * A fixed value keeps instances written by one build readable by another.
     */
    private static final long serialVersionUID = -1098016117131570952L;

    private String id;
    private String name;
    private String summary;
    /**
     * Null unless a parsed reply supplied it, so callers must check before iterating; ArrayList
     * keeps the field Serializable.
     */
    private ArrayList<String> tags;
    /**
     * Stays 0 until set by the constructor or setIconRes.
     */
    private int iconRes;

    public DeptInfo(String id, String name, @DrawableRes int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public String toString() {
        // tags goes through ArrayList.toString, so it prints as [a, b], or as null when unset.
        return "{\"id\":\"" + id + "\", \"name\":\"" + name + "\", \"summary\":\"" + summary
                + "\", \"tags\":" + tags + ", \"iconRes\":\"" + iconRes + "\"}";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns this so the call can be chained.
     */
    public DeptInfo setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }
}
