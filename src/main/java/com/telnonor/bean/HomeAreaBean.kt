/*
 * Immutable value record pairing an id and quyu_id with sort and name.
 */
package com.telnonor.bean

data class HomeAreaBean (

    val id : Int,
    val quyu_id : Int,
    val sort : Int,
    val name : String
)
