/*
 * Same id, sort and name shape as HomeCateBean, yet a distinct type that cannot be passed in its
 * place.
 */
package com.telnonor.bean

data class HomeDepartmentBean (
val id : Int,
val sort : Int,
val name : String
)
