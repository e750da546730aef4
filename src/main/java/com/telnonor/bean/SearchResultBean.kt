/*
 * Groups three result lists; hot_information and hqzc both hold SearchHotInformationBean entries.
 */
package com.telnonor.bean

data class SearchResultBean(
    val hot_information:List<SearchHotInformationBean>,
    val hot_policy:List<SearchHotPolicyBean>,
    val hqzc:List<SearchHotInformationBean>
)
