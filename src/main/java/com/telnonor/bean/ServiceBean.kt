/*
 * Mutable group record whose data list carries its ServiceContentBean entries; fields are
 * reassignable.
 */
package com.telnonor.bean

data class ServiceBean(
    var id:Int,
    var cid:Int,
    var name:String,
    var sort:String,
    var data:List<ServiceContentBean>
)
