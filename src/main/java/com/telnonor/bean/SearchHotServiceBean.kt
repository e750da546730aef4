/*
 * Holds ten read-only values; generated equality, hashing and copy compare every field.
 */
package com.telnonor.bean

data class SearchHotServiceBean(
    val id:Int,
    val cid:Int,
    val type:Int,
    val name:String,
    val img:String,
    val url:String,
    val tag:Int,
    val url_type:Int,
    val sort:String,
    val status:Int
)
