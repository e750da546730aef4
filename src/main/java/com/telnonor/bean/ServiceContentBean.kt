/*
 * Same ten fields and types as SearchHotServiceBean, but declared var, so reassignable.
 */
package com.telnonor.bean

data class ServiceContentBean(
    var id:Int,
    var cid:Int,
    var type:Int,
    var name:String,
    var img:String,
    var url:String,
    var tag:Int,
    var url_type:Int,
    var sort:String,
    var status:Int
)
