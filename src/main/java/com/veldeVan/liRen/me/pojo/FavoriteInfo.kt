package com.veldeVan.liRen.me.pojo

import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.common.pojo.DoctorInfo
import com.veldeVan.liRen.common.pojo.PackageInfo

/**
 * 我的收藏
 */
data class FavoriteInfo(
        val doctors: ArrayList<DoctorInfo>? = null,
        val activities: ArrayList<ArticleInfo>? = null,
        val packages: ArrayList<PackageInfo>? = null,
        val articles: ArrayList<ArticleInfo>? = null
)
