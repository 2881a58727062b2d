package com.veldeVan.liRen.homepage.more.function.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 就诊提醒; timestamp is in milliseconds, as sent by addReminder/updateReminder
 */
data class NotificationInfo(
        val id: Int,
        val timestamp: Long,
        @SerializedName("remark") val note: String
) : Serializable
