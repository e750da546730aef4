/*
 * Immutable ten-field record whose sort is a String, while the other beans' sort fields are Int.
 */
package com.telnonor.bean

data class HomeMenuBean(
    val id: Int,
    val cid: Int,
    val type: Int,
    val name: String,
    val img: String,
    val url: String,
    val tag: Int,
    val url_type: Int,
    val sort: String,
    val status: Int
)
