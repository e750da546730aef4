/*
 * Item record in which only item_type can be changed after creation, defaulting to 0; label is one
 * string.
 */
package com.telnonor.bean

data class HomeRDZXBean(
    var item_type: Int =0,
    val id: Int,
    val title: String,
    val img: String,
    val desc: String,
    val postdate: String,
    val views: Int,
    val url: String,
    val fbdq: String,
    val label: String
)
