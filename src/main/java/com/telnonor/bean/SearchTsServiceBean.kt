/*
 * Holds six read-only values; sort is stored as a String, not a number.
 */
package com.telnonor.bean

data class SearchTsServiceBean(
    val id:Int,
    val name:String,
    val icon_img:String,
    val home_img:String,
    val url:String,
    val sort:String
)
