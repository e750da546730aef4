/*
 * Holds one announcement's id, title and url, and copies and equality use all three.
 */
package com.telnonor.bean

data class HomeAnnouncementBean(
    val id: Int,
    val title: String,
    val url: String
)
