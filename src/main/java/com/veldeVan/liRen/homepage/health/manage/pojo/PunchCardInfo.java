/*
 * A read-only record filled by a JSON parser. The item and score fields map to the server's keys
 * through SerializedName, while grade and timestamp match their keys by name. Every value stays a
 * string except timestamp, which getTimestamp converts to milliseconds.
 */
package com.veldeVan.liRen.homepage.health.manage.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One day's health punch card. The six items are numbers sent as strings.
 */
public class PunchCardInfo {

    @SerializedName("item_0")
    private String item0;
    @SerializedName("item_1")
    private String item1;
    @SerializedName("item_2")
    private String item2;
    @SerializedName("item_3")
    private String item3;
    @SerializedName("item_4")
    private String item4;
    @SerializedName("item_5")
    private String item5;
    @SerializedName("self_test_score")
    private String selfTestScore;
    @SerializedName("punch_card_score")
    private String punchCardScore;
    private String grade;
    /**
     * Held in seconds exactly as sent; only the getter scales it.
     */
    private long timestamp;

    /**
     * Private, so instances come only from parsing.
     */
    private PunchCardInfo() {
    }

    @Override
    public String toString() {
        return "{\"item0\":\"" + item0 + "\", \"item1\":\"" + item1 + "\", \"item2\":\"" + item2
                + "\", \"item3\":\"" + item3 + "\", \"item4\":\"" + item4 + "\", \"item5\":\"" + item5
                + "\", \"selfTestScore\":\"" + selfTestScore + "\", \"punchCardScore\":\"" + punchCardScore
                + "\", \"grade\":\"" + grade + "\", \"timestamp\":\"" + timestamp + "\"}";
    }

    /**
     * Returned as the raw string; no parsing happens here.
     */
    public String getItem0() {
        return item0;
    }

    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getItem5() {
        return item5;
    }

    /**
     * Null when no self-test has been taken.
     */
    public String getSelfTestScore() {
        return selfTestScore;
    }

    public String getPunchCardScore() {
        return punchCardScore;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * timestamp is in seconds and is returned in milliseconds.
     */
    public long getTimestamp() {
        // For example, 1600000000 seconds becomes 1600000000000 ms; the long field and 1000L keep
        // the product in long range.
        return timestamp * 1000L;
    }
}
