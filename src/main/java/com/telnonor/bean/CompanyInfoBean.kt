/*
 * Holds one company record as read-only properties, and the generated equals, hashCode, toString
 * and copy cover all of them.
 */
package com.telnonor.bean

/**
 * Properties typed Any take any non-null value, while fr_cate and qy_cate are Int codes paired
 * with String name fields.
 */
data class CompanyInfoBean(
    val id: Int,
    val touxiang: String,
    val chenglirqi: Any,
    val comp_name: String,
    val comp_std: String,
    val create_time: String,
    val farencode: Any,
    val fddb_minzu: String,
    val fddb_mobile: String,
    val fddb_name: String,
    val fddb_sex: String,
    val fddb_sfzh: String,
    val fr_cate: Int,   //经济性质
    val fr_cate_name: String,
    val is_rz: Int,
    val jbr_mobile: String,
    val jbr_name: String,
    val jbr_sfzh: String,
    val leixing: Any,//企业类型
    val login_time: Any,
    val password: String,
    val qy_cate: Int,   //企业类别
    val qy_cate_name: String,
    val rz_remark: Any,
    val shzyxrq: Any,
    val yyzz_img: Any,
    val zhusuo: Any
)
