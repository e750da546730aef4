/*
 * One hot information item: an Int id, title, img, url, postdate, an Int view count, fbdq and
 * label.
 */
package com.telnonor.bean

data class SearchHotInformationBean(
        val id: Int,
        val title: String,
        val img: String,
        val url: String,
        val postdate: String,
        val views: Int,
        val fbdq: String,
        val label: String
)
