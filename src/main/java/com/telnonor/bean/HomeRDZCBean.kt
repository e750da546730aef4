/*
 * Immutable record of one item: id, text fields, a view count, two boolean flags and a list of
 * labels.
 */
package com.telnonor.bean

data class HomeRDZCBean(
    val id: Int,
    val title: String,
    val img: String,
    val desc: String,
    val postdate: String,
    val views: Int,
    val url: String,
    val fbdq: String,
    val jzsj: String,
    val is_hot: Boolean,
    val is_new: Boolean,
    val label: List<String>
)
