/*
 * Immutable record of integer id, type and sort, plus five string fields.
 */
package com.telnonor.bean

data class HomeBannerBean(
    val id: Int,
    val qy_cate: String,
    val fr_cate: String,
    val name: String,
    val img: String,
    val url: String,
    val type: Int,
    val sort: Int
)
