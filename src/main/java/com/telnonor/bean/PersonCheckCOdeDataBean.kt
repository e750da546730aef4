/*
 * Wraps a single res string, compared by value as a data class.
 */
package com.telnonor.bean

data class PersonCheckCOdeDataBean(
    val res: String
)
