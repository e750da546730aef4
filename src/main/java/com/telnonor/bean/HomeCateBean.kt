/*
 * Immutable id, sort and name triple; the data class supplies value equality and copy.
 */
package com.telnonor.bean

data class HomeCateBean (
val id : Int,
val sort : Int,
val name : String
)
