/*
 * Holds one filter option that Gson parses from either department entries or title entries. name
 * and id each accept a dept key or its title alternate, and doctorCount comes from doctorNum.
 */
package com.veldeVan.liRen.homepage.appt.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterInfo implements Serializable {
    private static final long serialVersionUID = 6787216192034273596L;

    @SerializedName(value = "deptName", alternate = "titleName")
    private String name;
    @SerializedName("doctorNum")
    private int doctorCount;
    @SerializedName(value = "deptId", alternate = "titleId")
    private int id;

    /**
     * Builds a JSON-like string in alphabetical key order with every value quoted, numbers
     * included. For example, doctorCount 3, id 7 and name x give {"doctorCount":"3", "id":"7",
     * "name":"x"}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        builder.append("\"");
        builder.append("doctorCount");
        builder.append("\":\"");
        builder.append(doctorCount);
        builder.append("\", ");

        builder.append("\"");
        builder.append("id");
        builder.append("\":\"");
        builder.append(id);
        builder.append("\", ");

        builder.append("\"");
        builder.append("name");
        builder.append("\":\"");
        builder.append(name);
        builder.append("\"");

        builder.append("}");

        return builder.toString();
    }

    public int getDoctorCount() {
        return doctorCount;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public FilterInfo setDoctorCount(int doctorCount) {
        this.doctorCount = doctorCount;
        return this;
    }

    public int getId() {
        return id;
    }

    public FilterInfo setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public FilterInfo setName(String name) {
        this.name = name;
        return this;
    }
}
