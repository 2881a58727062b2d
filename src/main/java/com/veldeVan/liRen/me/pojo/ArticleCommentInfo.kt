package com.veldeVan.liRen.me.pojo

import com.google.gson.annotations.SerializedName
import com.veldeVan.liRen.common.pojo.ArticleInfo
import java.io.Serializable

/**
 * 文章评论信息
 */
data class ArticleCommentInfo(
    val article: ArticleInfo, val content: String,
    @SerializedName("timestamp")
    private val _timestamp: Long = 0
) : Serializable {
    /**
     * @return 时间戳 毫秒
     */
    val timestamp: Long
        get() = _timestamp * 1000
}
