/*
 * Holds one enterprise type: an Int id and cid, a name and a sort string.
 */
package com.telnonor.bean

data class RegiestEnterpriseTypeBean(
        val id: Int,
        val cid: Int,
        val name: String,    //公司
        val sort: String
)
