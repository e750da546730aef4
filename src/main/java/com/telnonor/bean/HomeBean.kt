/*
 * Bundles five lists (banner, home_menu, rdzc, rdzx, notice) into one immutable, value-compared
 * record.
 */
package com.telnonor.bean

data class HomeBean(
    val banner: List<HomeBannerBean>,
    val home_menu: List<HomeMenuBean>,
    val rdzc: List<HomeRDZCBean>,
    val rdzx: List<HomeRDZXBean>,
    val notice: List<HomeAnnouncementBean>
)
