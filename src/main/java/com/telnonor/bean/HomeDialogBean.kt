/*
 * Immutable pairing of an integer id with a content string, compared by value.
 */
package com.telnonor.bean

data class HomeDialogBean (
    val id: Int,
    val content: String
)
