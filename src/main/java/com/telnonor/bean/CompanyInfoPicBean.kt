/*
 * Carries a single url string, so two instances are equal exactly when their url values match.
 */
package com.telnonor.bean

data class CompanyInfoPicBean(
    val url: String
)
