/*
 * Holds one legal-person type as an Int id, a name and a sort string.
 */
package com.telnonor.bean

data class RegiestLegalPersonTypeBean(
        val id: Int,
        val name: String,
        val sort: String
)
