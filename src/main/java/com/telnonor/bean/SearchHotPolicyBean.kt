/*
 * One hot policy item: an Int id plus title, img, url, fbdq and jzsj strings.
 */
package com.telnonor.bean

data class SearchHotPolicyBean(
        val id: Int,
        val title: String,
        val img: String,
        val url: String,
        val fbdq: String,
        val jzsj: String
)
