/*
 * Holds one appointment parsed from JSON, with the doctor, patient and visit record nested inside;
 * the JSON key no fills number and time fills timestamp.
 */
package com.veldeVan.liRen.common.pojo;

import com.google.gson.annotations.SerializedName;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.doctor.model.VisitRecord;

import java.io.Serializable;

/**
 * POJO class of an appointment
 */
public class ApptInfo implements Serializable {

    private static final long serialVersionUID = 350867847696568945L;

    private DoctorInfo doctor;
    @SerializedName("no")
    private String number;
    private PatientInfo patient;
    /**
     * Kept as received, in seconds; getTimestamp converts it.
     */
    @SerializedName("time")
    private long timestamp;
    private VisitRecord visitInfo;

    /**
     * Private, so instances come from Gson or Java deserialization rather than direct
     * construction.
     */
    private ApptInfo() {
    }

    @Override
    public String toString() {
        return "{"
                + "\"doctor\":" + doctor
                + ", \"number\":\"" + number + "\""
                + ", \"patient\":" + patient
                + ", \"timestamp\":\"" + timestamp + "\""
                + ", \"visitInfo\":" + visitInfo
                + '}';
    }

    public DoctorInfo getDoctor() {
        return doctor;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public ApptInfo setDoctor(DoctorInfo doctor) {
        this.doctor = doctor;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public PatientInfo getPatient() {
        return patient;
    }

    public ApptInfo setPatient(PatientInfo patient) {
        this.patient = patient;
        return this;
    }

    public long getTimestamp() {
        // Seconds become milliseconds, e.g. a stored 1500000000 is returned as 1500000000000.
        return timestamp * 1000L;
    }

    public VisitRecord getVisitInfo() {
        return visitInfo;
    }

    public ApptInfo setVisitInfo(VisitRecord visitInfo) {
        this.visitInfo = visitInfo;
        return this;
    }

}
