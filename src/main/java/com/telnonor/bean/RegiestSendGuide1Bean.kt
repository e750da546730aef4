/*
 * Pairs a verify string with an idmd string in one immutable value.
 */
package com.telnonor.bean

data class RegiestSendGuide1Bean(
        val verify: String,
        val idmd: String
)
