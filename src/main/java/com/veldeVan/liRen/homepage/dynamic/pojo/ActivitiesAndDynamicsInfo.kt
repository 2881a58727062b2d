/*
 * Either list is null when absent from the reply, so readers must check each.
 */
package com.veldeVan.liRen.homepage.dynamic.pojo

import com.veldeVan.liRen.common.pojo.ArticleInfo

class ActivitiesAndDynamicsInfo(
        val activities: ArrayList<ArticleInfo>? = null,
        val dynamics: ArrayList<ArticleInfo>? = null
)
