/*
 * Serializable value with one summary string and only a getter; toString puts it in quotes without
 * escaping.
 */
package com.veldeVan.liRen.homepage.hospital.summary.pojo;

import java.io.Serializable;

public class HospitalInfo implements Serializable {

    private String summary;

    private static final long serialVersionUID = -3750850483354760787L;

    private HospitalInfo() {}

    @Override
    public String toString() {
        return "{\"summary\":\"" + summary + "\"}";
    }

    public String getSummary() {
        return summary;
    }

}
