/*
 * Serializable, sortable record of one visit slot, read from the JSON keys visit_info_id and
 * visitTime plus a period string. visitTime is multiplied by 1000 before each DateUtil call, and
 * records sort by visitTime in ascending order.
 */
package com.veldeVan.liRen.homepage.doctor.model;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.veldeVan.liRen.net.DateUtil;

import java.io.Serializable;

public class VisitRecord implements Serializable, Comparable {

    private static final long serialVersionUID = -3950277652334005528L;

    @SerializedName("visit_info_id")
    private String visitInfoId;

    @SerializedName("visitTime")
    private long visitTime;

    private String period;

    @Override
    public int compareTo(@NonNull final Object o) {
        // The argument is cast, so comparing with anything other than a VisitRecord throws
        // ClassCastException.
        return compareToVisit((VisitRecord) o);
    }

    @VisibleForTesting
    VisitRecord() {
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("{\"id\":\"")
                .append(visitInfoId)
                .append("\", \"period\":\"")
                .append(period)
                .append("\", \"timestamp\":\"")
                .append(visitTime)
                .append("\"}");
        return builder.toString();
    }

    public int compareToVisit(@NonNull final VisitRecord o) {
        // Compares the values directly instead of subtracting them, because a long difference cast
        // to int could flip sign; for example, 5 against 7 gives -1.
        if (visitTime == o.visitTime) {
            return 0;
        } else {
            return visitTime < o.visitTime ? -1 : 1;
        }
    }

    public String getDate() {
        // visitTime is a long, so 1000 * visitTime is computed in long arithmetic and does not
        // overflow as an int would.
        return DateUtil.dayOf(1000 * visitTime);
    }

    public String getWeekday() {
        return DateUtil.weekdayOf(1000 * visitTime);
    }

    public String getId() {
        return visitInfoId;
    }

    public String getMonth() {
        return DateUtil.monthOf(1000 * visitTime);
    }

    public String getPeriod() {
        return period;
    }

    public String getDisplayTime() {

        // Joins month and day with '-' and then adds weekday and period after spaces; the exact
        // look of each part depends on DateUtil.
        return getMonth() + "-" + getDate() + " " + getWeekday() + " " + period;
    }

    /**
     * Package-private and returns this, so tests can chain it onto the test-only constructor.
     */
    @VisibleForTesting
    VisitRecord setVisitTime(long visitTime) {
        this.visitTime = visitTime;
        return this;
    }
}
