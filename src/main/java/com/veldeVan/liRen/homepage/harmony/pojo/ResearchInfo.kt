package com.veldeVan.liRen.homepage.harmony.pojo

import com.google.gson.annotations.SerializedName

/**
 * 满意度调查的一道题; an empty answer0 means a free-text question, an empty answer3 three choices
 */
class ResearchInfo(
        val question: String,
        @SerializedName("answer_0") val answer0: String,
        @SerializedName("answer_1") val answer1: String,
        @SerializedName("answer_2") val answer2: String,
        @SerializedName("answer_3") val answer3: String
)
