package com.veldeVan.liRen.common.pojo

import com.google.gson.annotations.SerializedName

/**
 * 套餐的信息
 */
data class PackageInfo(
        val id: String,
        val title: String,
        val thumb: String,//图片地址
        val content: String,
        @SerializedName("is_fav")
        var isFav: Boolean = false//是否收藏
)
