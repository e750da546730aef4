/*
 * Groups the hot key strings with lists of hot information, hot policy, hot service and
 * ts_services beans.
 */
package com.telnonor.bean

data class SearchBean(
        val hot_keys: List<String>,
        val hot_information: List<SearchHotInformationBean>,
        val hot_policy: List<SearchHotPolicyBean>,
        val hot_services: List<SearchHotServiceBean>,
        val ts_services: List<SearchTsServiceBean>
)
