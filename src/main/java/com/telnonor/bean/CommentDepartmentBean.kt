/*
 * Holds one department entry with its id, sort value and name.
 */
package com.telnonor.bean

data class CommentDepartmentBean(
    val id:Int,
    val sort:Int,
    val name:String
)
