/*
 * Wraps a list of strings under a single data field.
 */
package com.telnonor.bean

data class HomeYearBean(
	val data: List<String>
)
