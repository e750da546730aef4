/*
 * Immutable record of an id and is_rz integer plus touxiang, comp_std and comp_name strings.
 */
package com.telnonor.bean

data class LoginBean(
    val id: Int,
    val is_rz: Int,
    val touxiang: String,
    val comp_std: String,
    val comp_name: String
)
