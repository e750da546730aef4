package com.telnonor.bean

/**
 * App info model; forced_update is an Int flag, not a Boolean.
 */
data class AppInfoBean(
    val tel: String,
    val copyright: String,
    val copyright_desc: String,
    val version: String,
    val down_url: String,
    var sp_adv_img:String,
    var version_desc:String,
    var forced_update:Int
    )
