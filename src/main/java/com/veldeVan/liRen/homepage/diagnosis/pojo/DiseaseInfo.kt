package com.veldeVan.liRen.homepage.diagnosis.pojo

import com.veldeVan.liRen.common.pojo.DoctorInfo
import java.io.Serializable

/**
 * 疾病的信息; doctors is filled only by contro/diseaseReferral
 */
data class DiseaseInfo(
        val id: String,
        val name: String,
        val summary: String,
        val doctors: ArrayList<DoctorInfo>? = null
) : Serializable
