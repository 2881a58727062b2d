/*
 * Immutable once built, since there are no setters. imgRes is a drawable resource id to set on an
 * image view, not a URL to load.
 */
package com.veldeVan.liRen.homepage.hospital.summary.pojo;

import android.support.annotation.DrawableRes;

/**
 * A hospital honour, built locally from a title and an image resource.
 */
public class HonorInfo {

    private String title;
    private int imgRes;

    public HonorInfo(String title, @DrawableRes int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getImgRes() {
        return imgRes;
    }
}
