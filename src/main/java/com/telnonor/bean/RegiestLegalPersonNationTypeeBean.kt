package com.telnonor.bean

/** 民族 */
data class RegiestLegalPersonNationTypeeBean(
        val mz_id: Int,
        val mzname: String
)
