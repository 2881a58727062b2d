/*
 * Serializable notice with read-only id, title and content, plus a drawable icon id that callers
 * set afterwards; setIconRes returns this for chaining. toString quotes every field, including the
 * int, without escaping.
 */
package com.veldeVan.liRen.homepage.hospital.summary.pojo;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    private String id;

    private String content;

    /**
     * Zero until setIconRes is called.
     */
    private int iconRes;

    private String title;

    private static final long serialVersionUID = 3574431048350569405L;

    private NoticeInfo() {}

    @Override
    public String toString() {
        return "{\"id\":\"" + id + "\", \"content\":\"" + content + "\", \"iconRes\":\"" + iconRes + "\", \"title\":\"" + title + "\"}";
    }

    public String getContent() {
        return content;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public NoticeInfo setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
