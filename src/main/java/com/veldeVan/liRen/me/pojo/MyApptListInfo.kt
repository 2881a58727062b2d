package com.veldeVan.liRen.me.pojo

import com.google.gson.annotations.SerializedName

/**
 * 我的预约: 未就诊和已就诊两组
 */
class MyApptListInfo(
        @SerializedName("undone_list") val undoneList: MutableList<MyApptInfo>? = null,
        @SerializedName("done_list") val doneList: MutableList<MyApptInfo>? = null
)
