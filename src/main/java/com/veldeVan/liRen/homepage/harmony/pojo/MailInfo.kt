package com.veldeVan.liRen.homepage.harmony.pojo

import com.google.gson.annotations.SerializedName
import com.veldeVan.liRen.login.pojo.UserInfo
import java.io.Serializable

/**
 * 院长信箱的一封信
 */
data class MailInfo(
        val user: UserInfo,
        @SerializedName("timestamp")
        private val _timestamp: Long,
        val content: String
) : Serializable {
    /**
     * @return 时间戳 毫秒
     */
    val timestamp: Long
        get() = _timestamp * 1000
}
