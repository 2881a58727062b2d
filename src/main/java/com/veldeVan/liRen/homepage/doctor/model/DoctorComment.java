/*
 * Serializable read-only value for one comment on a doctor: its text, score, time and the
 * commenting user.
 */
package com.veldeVan.liRen.homepage.doctor.model;

import com.veldeVan.liRen.login.pojo.UserInfo;

import java.io.Serializable;

public class DoctorComment implements Serializable {

    private static final long serialVersionUID = 7944088306199661714L;

    private String content;
    private float score;
    private long timestamp;
    private UserInfo user;

    /**
     * Private and the only constructor, so other classes cannot create instances with new.
     */
    private DoctorComment() {}

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Builds a JSON-like string in which score and timestamp are quoted as strings and the
        // user is embedded through its own toString.
        builder.append("{\"content\":\"")
                .append(content)
                .append("\", \"score\":\"")
                .append(score)
                .append("\", \"timestamp\":\"")
                .append(timestamp)
                .append("\", \"user\":")
                .append(user)
                .append("}");
        return builder.toString();
    }

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    public long getTimestampMillis() {
        // Scales the stored value by 1000 in long arithmetic, so a stored 1600 becomes 1600000.
        return 1000L * timestamp;
    }

    public UserInfo getUser() {
        return user;
    }
}
