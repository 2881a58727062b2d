/*
 * Holds one appointment record read from JSON with Gson, where the SerializedName annotations map
 * the server's key names onto the fields. The constructor is private, so instances come from
 * reflective deserialization rather than from callers. The three time getters return the stored
 * value multiplied by 1000. isDone turns the raw status text into a boolean.
 */
package com.veldeVan.liRen.me.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyApptInfo implements Serializable {

    private static final long serialVersionUID = 733748819078279010L;

    private String apptId;
    private String apptNo;
    private long apptTimestamp; // 预约时间
    private String czPeriod;
    private long czTimestamp;
    @SerializedName(value = "dept_name")
    private String doctorDept;
    @SerializedName(value = "doctor_id")
    private String doctorId;
    @SerializedName(value = "doc_name")
    private String doctorName;
    /**
     * Gson fills this from either "title" or "title_name", whichever appears in the JSON.
     */
    @SerializedName(value = "title", alternate = "title_name")
    private String doctorTitle;
    @SerializedName(value = "is_done")
    private String isDone;
    private String jzrPhone;
    /**
     * Accepts "patient_name" or "jzrName" as the source key.
     */
    @SerializedName(value = "patient_name", alternate = "jzrName")
    private String patientName;
    private long timestamp;

    private MyApptInfo() {
    }

    @Override
    public String toString() {
        // Built by concatenation, and every value is wrapped in quotes, numbers included, so a
        // null field prints as "null" in quotes.
        return "{\"apptId\":\"" + apptId + "\", "
                + "\"apptNo\":\"" + apptNo + "\", "
                + "\"apptTimestamp\":\"" + apptTimestamp + "\", "
                + "\"czPeriod\":\"" + czPeriod + "\", "
                + "\"czTimestamp\":\"" + czTimestamp + "\", "
                + "\"doctorDept\":\"" + doctorDept + "\", "
                + "\"doctorId\":\"" + doctorId + "\", "
                + "\"doctorName\":\"" + doctorName + "\", "
                + "\"doctorTitle\":\"" + doctorTitle + "\", "
                + "\"isDone\":\"" + isDone + "\", "
                + "\"jzrPhone\":\"" + jzrPhone + "\", "
                + "\"patientName\":\"" + patientName + "\", "
                + "\"timestamp\":\"" + timestamp + "\"}";
    }

    public String getApptId() {
        return apptId;
    }

    public String getApptNo() {
        return apptNo;
    }

    public long getApptTimestamp() {
        // The long literal keeps the multiplication in long arithmetic; for example, a stored
        // 1500000000 returns 1500000000000.
        return apptTimestamp * 1000l;
    }

    public String getCzPeriod() {
        return czPeriod;
    }

    public long getCzTimestamp() {
        return czTimestamp * 1000l;
    }

    public String getDoctorDept() {
        return doctorDept;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    /**
     * Returns the raw status text, while isDone() reduces it to a boolean.
     */
    public String getIsDone() {
        return isDone;
    }

    public String getJzrPhone() {
        return jzrPhone;
    }

    public String getPatientName() {
        return patientName;
    }

    public boolean isDone() {
        // Comparing from the constant side means a null status gives false instead of throwing.
        return "已就诊".equals(isDone);
    }

    public long getTimestamp() {
        return timestamp * 1000l;
    }
}
