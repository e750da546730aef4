/*
 * Wraps a single res string; equal instances are those with the same res.
 */
package com.telnonor.bean

data class RegiestNoResDataBean (
        val res: String
)
