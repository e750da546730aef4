/*
 * Declares the Retrofit GET endpoints for the home screen's filter options, home list and search,
 * each a suspend method whose payload arrives wrapped in BaseResp. The five filter endpoints take
 * no arguments and return mutable lists. The home list and both search calls send one string as
 * the query parameter plain, which Retrofit URL-encodes into the query string.
 */
package com.telnonor.repo

import com.telnonor.bean.HomeAreaBean
import com.telnonor.bean.HomeBean
import com.telnonor.bean.HomeCateBean
import com.telnonor.bean.HomeDepartmentBean
import com.telnonor.bean.HomeTypeBean
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchResultBean
import com.telnonor.common.network.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path that the base URL carries.
 */
interface HomeApi {

    /**
     * 获取首页筛选地区
     */
    @GET("/api/index/getQuyu")
    suspend fun getAreaData(): BaseResp<MutableList<HomeAreaBean>>

    /**
     * 获取首页筛选类型
     */
    @GET("/api/index/getTypes")
    suspend fun geTypeData(): BaseResp<MutableList<HomeTypeBean>>

    /**
     * 获取首页筛选分类
     */
    @GET("/api/index/getCates")
    suspend fun getCateData(): BaseResp<MutableList<HomeCateBean>>

    /**
     * 获取首页筛选部门
     */
    @GET("/api/index/getBumen")
    suspend fun getDepartmentData(): BaseResp<MutableList<HomeDepartmentBean>>

    /**
     * 获取首页筛选年份
     */
    @GET("/api/index/getYears")
    suspend fun getYearData(): BaseResp<MutableList<String>>

    /**
     * 获取首页列表数据
     */
    @GET("/api/index/getHome")
    suspend fun getHomeData(@Query("plain") plain: String): BaseResp<HomeBean>

    /**
     * 获取首页默认搜索数据
     */
    @GET("/api/index/getSearchData")
    suspend fun getSearchData(@Query("plain") plain: String): BaseResp<SearchBean>

    /**
     * 首页搜索结果
     */
    @GET("/api/index/sousuo")
    suspend fun getSearchResultData(@Query("plain") plain: String): BaseResp<SearchResultBean>
}
