package com.veldeVan.liRen.launch.pojo

import com.google.gson.annotations.SerializedName

/**
 * 一个平台的最新版本信息
 */
data class UpdateInfo(
        val platform: String,//"Android"
        @SerializedName("version_code") val versionCode: Int,
        @SerializedName("is_force_update") val isForceUpdate: Boolean,
        val url: String,//下载地址
        val title: String,
        val description: String
)
