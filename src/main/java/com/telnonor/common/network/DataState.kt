package com.telnonor.common.network

enum class DataState {
    STATE_CREATE,   //初始创建状态
    STATE_LOADING,  //加载中状态
    STATE_SUCCESS,  //请求数据成功状态
    STATE_COMPLETED,   //加载结束状态
    STATE_EMPTY,   //数据为null
    /**
     * IStateObserver handles this exactly like STATE_ERROR.
     */
    STATE_FAILED,
    STATE_ERROR,   //加载数据错误状态
    STATE_UNKNOWN  //未明确状态,通常是未知异常
}
