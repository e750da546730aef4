/*
 * Keeps cookies in an in-memory list that OkHttp's save and load calls share, with both methods
 * synchronized on the jar. Saving replaces cookies with the same name, domain and path, and
 * loading returns only unexpired cookies that match the URL while dropping the expired ones.
 */
package com.telnonor.common.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LocalCookieJar : CookieJar {
    //这个我们的集合，存储我们的Cookie
    private val cache: MutableList<Cookie> = ArrayList()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val removeCookie: MutableList<Cookie> = ArrayList()
        val currentCookie: MutableList<Cookie> = ArrayList()

        //首先遍历一下，判断cookie是否有过期，
        for (cookie in cache) {
            if (cookie.expiresAt < System.currentTimeMillis()) {
                removeCookie.add(cookie)
            } else if (cookie.matches(url)) {
                currentCookie.add(cookie)
            }
        }
        //移除过期的cookie
        cache.removeAll(removeCookie)
        // A new list is returned, so later changes to the cache do not reach the caller.
        return currentCookie
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces an older one with the same name, domain and path.
        cache.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        cache.addAll(cookies)
    }
}
