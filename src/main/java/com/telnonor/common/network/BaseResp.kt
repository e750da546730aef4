package com.telnonor.common.network

/**
 * Server envelope {"code", "msg", "data"}; code 1 means success. dataState and error are set on
 * the client by BaseRepository.executeResp.
 */
class BaseResp<out T>(val code: Int = -1, val msg: String? = null, val data: T? = null) {
    /**
     * The JVM fields are transient, so serializers that skip transient fields never fill these
     * from JSON.
     */
    @Transient
    var dataState: DataState? = null

    @Transient
    var error: Throwable? = null
}
