package com.telnonor.enterpriseservice.bean

data class SplashBean(val tel: String,
                      val copyright: String,
                      val copyright_desc: String,
                      val version: String,
                      val down_url: String,
                      var sp_adv_img: String,
                      var version_desc: String,
                      var forced_update: Int,
                      var is_show: Boolean,
                      var is_show_rz: Boolean)
