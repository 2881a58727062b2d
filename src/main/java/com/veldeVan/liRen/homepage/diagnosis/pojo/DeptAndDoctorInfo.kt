package com.veldeVan.liRen.homepage.diagnosis.pojo

import com.veldeVan.liRen.common.pojo.DoctorInfo

/**
 * 科室详情及其医生
 */
data class DeptAndDoctorInfo(
        val dept: DeptInfo,
        val doctors: ArrayList<DoctorInfo>? = null
)
