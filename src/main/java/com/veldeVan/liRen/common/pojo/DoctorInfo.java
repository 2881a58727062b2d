/*
 * Carries one doctor's profile, counts and visit records as parsed from JSON by Gson. Several
 * fields accept two JSON key spellings, so the same class can be filled from payloads that name
 * the keys differently. Only the favourite flag has a setter, so it is the one value that can
 * change after parsing.
 */
package com.veldeVan.liRen.common.pojo;

import com.google.gson.annotations.SerializedName;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorInfo implements Serializable {

    private static final long serialVersionUID = -9052127336379412225L;

    /**
     * Gson reads the value from either key named here and writes it under the first one,
     * docApptCounts.
     */
    @SerializedName(value = "docApptCounts", alternate = "appt_count")
    private String apptCounts;
    @SerializedName(value = "docAvatar", alternate = "avatar")
    private String avatar;
    /**
     * No annotation, so these are read from keys spelled exactly like the fields.
     */
    private String collectCounts;
    private String commentCounts;
    @SerializedName("deptName")
    private String dept;
    @SerializedName(value = "id", alternate = "docId")
    private String id;
    /**
     * Changed after parsing only through setFav, which returns this for chaining.
     */
    @SerializedName("is_fav")
    private boolean isFav;
    /**
     * Filled from the JSON key content.
     */
    @SerializedName("content")
    private String lastComment;
    @SerializedName(value = "docName", alternate = "name")
    private String name;
    /**
     * Unlike most text fields it has a single key, and a missing key leaves it at 0.
     */
    @SerializedName("docScore")
    private float score;
    @SerializedName(value = "docSkill", alternate = "skill")
    private String skill;
    @SerializedName(value = "docSummary", alternate = "summary")
    private String summary;
    @SerializedName("docTitle")
    private String title;
    private ArrayList<VisitRecord> visitInfos;

    @Override
    public String toString() {
        return "{"
                + "\"apptCounts\":\"" + apptCounts + "\""
                + ", \"avatar\":\"" + avatar + "\""
                + ", \"collectCounts\":\"" + collectCounts + "\""
                + ", \"commentCounts\":\"" + commentCounts + "\""
                + ", \"dept\":\"" + dept + "\""
                + ", \"id\":\"" + id + "\""
                + ", \"isFav\":\"" + isFav + "\""
                + ", \"lastComment\":\"" + lastComment + "\""
                + ", \"name\":\"" + name + "\""
                + ", \"score\":\"" + score + "\""
                + ", \"skill\":\"" + skill + "\""
                + ", \"summary\":\"" + summary + "\""
                + ", \"title\":\"" + title + "\""
                + ", \"visitInfos\":" + visitInfos
                + '}';
    }

    public String getApptCounts() {
        return apptCounts;
    }

    public String getAvatar() {
        // Prepends a fixed server base string to the stored value, e.g. a stored /img/a.jpg comes
        // back as that base followed by /img/a.jpg.
        return "http://clinic.example/public" + avatar;
    }

    public String getCollectCounts() {
        return collectCounts;
    }

    public String getCommentCounts() {
        return commentCounts;
    }

    public String getDept() {
        return dept;
    }

    public String getId() {
        return id;
    }

    public String getLastComment() {
        return lastComment;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public String getSkill() {
        return skill;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list held by this object, so changes to it change this doctor's data.
     */
    public ArrayList<VisitRecord> getVisitInfos() {
        return visitInfos;
    }

    public DoctorInfo setFav(boolean fav) {
        isFav = fav;
        return this;
    }

    public boolean isFav() {
        return isFav;
    }

}
