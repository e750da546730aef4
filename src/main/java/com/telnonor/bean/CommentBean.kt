package com.telnonor.bean

/**
 * 服务评分
 */
data class CommentBean(
    val title:String,
    var select:Boolean
)
