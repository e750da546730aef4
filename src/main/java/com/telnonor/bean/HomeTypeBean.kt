/*
 * Immutable record pairing an id and a name with an integer sort value.
 */
package com.telnonor.bean

data class HomeTypeBean (
    val id: Int,
    val sort: Int,
    val name: String
)
