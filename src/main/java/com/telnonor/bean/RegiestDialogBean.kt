/*
 * Immutable id and name pair, compared by value as a data class.
 */
package com.telnonor.bean

data class RegiestDialogBean(
    val id: Int,
    val name: String
)
