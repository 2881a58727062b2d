/*
 * Maps an article record from JSON through Gson and is Serializable so it can be passed between
 * screens. It sorts by numeric category id and derives the thumbnail url, the page url and the
 * category label.
 */
package com.veldeVan.liRen.common.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 文章的信息
 */
data class ArticleInfo(
        @SerializedName("commentCount") val commentCounts: String,//评论次数
        private val cid: String,//文章 tag id
        val id: String,
        @SerializedName("is_fav")
        var isFav: Boolean = false,//是否喜欢
        @SerializedName("shareCount") val shareCounts: String,//分享次数
        @SerializedName(value = "thumb", alternate = ["img"])
        private val img: String,//文章 img
        val title: String, //文章 title
        private val content: String,
        val introduction: String,//文章说明
        @SerializedName("is_top")
        val isTop: Int//是否置顶
) :Serializable, Comparable<ArticleInfo>{
    /**
     * Compares cid as integers, so "9" sorts before "10"; "3" against "10" gives -7. A non-numeric
     * cid makes toInt throw.
     */
    override fun compareTo(other: ArticleInfo): Int = cid.toInt() - other.cid.toInt()

    val thumb: String
        get() = "http://articles.example/public$img"
    val url: String
        get() = "http://articles.example/" + content.replace("<p>", "").replace("</p>", "")
    val type: String
        get() = when (cid) {
            "1" -> "妇幼  "
            "2" -> "健康  "
            "3" -> "美容  "
            "4" -> "常识  "
            "5" -> "备孕  "
            "6" -> "怀孕  "
            "7" -> "产后  "
            "8" -> "育儿  "
            "9" -> "活动  "
            "10" -> "动态  "
            else -> "其他  "
        }
}
