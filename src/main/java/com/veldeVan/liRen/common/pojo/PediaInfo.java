/*
 * Groups the article lists of the wiki page, one banner list and four category lists, each filled
 * by Gson from the JSON key in its annotation.
 */
package com.veldeVan.liRen.common.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data wrapper for wiki pages
 */
public class PediaInfo implements Serializable {

    private static final long serialVersionUID = 1485910671482953374L;

    @SerializedName("baikeLB")
    private ArrayList<ArticleInfo> banners;
    @SerializedName("changShi")
    private ArrayList<ArticleInfo> listCs;
    @SerializedName("fuYou")
    private ArrayList<ArticleInfo> listFy;
    @SerializedName("jianKang")
    private ArrayList<ArticleInfo> listJk;
    @SerializedName("meiRong")
    private ArrayList<ArticleInfo> listMr;

    /**
     * Private, so only Gson or deserialization creates instances; a list whose key is absent from
     * the JSON stays null.
     */
    private PediaInfo() {
    }

    @Override
    public String toString() {
        return "{"
                + "\"banners\":" + banners
                + ", \"listCs\":" + listCs
                + ", \"listFy\":" + listFy
                + ", \"listJk\":" + listJk
                + ", \"listMr\":" + listMr
                + '}';
    }

    /**
     * Getters hand out the stored lists themselves, not copies.
     */
    public ArrayList<ArticleInfo> getBanners() {
        return banners;
    }

    public ArrayList<ArticleInfo> getListCs() {
        return listCs;
    }

    public ArrayList<ArticleInfo> getListFy() {
        return listFy;
    }

    public ArrayList<ArticleInfo> getListJk() {
        return listJk;
    }

    public ArrayList<ArticleInfo> getListMr() {
        return listMr;
    }

}
