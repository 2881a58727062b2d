/*
 * A plain Serializable holder that Gson fills from the keys dept_res, disease_res and doctor_res;
 * any list missing from the JSON stays null.
 */
package com.veldeVan.liRen.homepage.diagnosis.pojo

import com.google.gson.annotations.SerializedName
import com.veldeVan.liRen.common.pojo.DoctorInfo

import java.io.Serializable

class ResultInfo(
        @SerializedName("dept_res") val depts: ArrayList<DeptInfo>? = null,
        @SerializedName("disease_res") val diseases: ArrayList<DiseaseInfo>? = null,
        @SerializedName("doctor_res") val doctors: ArrayList<DoctorInfo>? = null
) : Serializable
