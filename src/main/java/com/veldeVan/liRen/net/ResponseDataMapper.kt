package com.veldeVan.liRen.net

import com.veldeVan.liRen.common.exception.AuthException
import com.veldeVan.liRen.common.exception.ServerErrorException
import com.veldeVan.liRen.common.pojo.ResponseInfo
import io.reactivex.functions.Function

/**
 * Maps a response's json object to its data.
 * Failed statuses are turned into exceptions.
 */
class ResponseDataMapper<T>: Function<ResponseInfo<T>, T> {

    /**
     * Simply verify the status from source. Exceptions may be thrown if the request is failed
     */
    override fun apply(src: ResponseInfo<T>): T {
        // Only status 200 returns data. 10086 becomes an AuthException and any other status a
        // ServerErrorException, both carrying msg.
        when (src.status) {
            ResponseCode.SUCCESS -> return src.data!!
            ResponseCode.LOGIN_REQUIRED -> throw AuthException(src.msg)
            else -> throw ServerErrorException(src.msg)
        }
    }

}
