package com.telnonor.home

/**
 * The log tag and message code are private to this file.
 */
private const val TAG = "SearchActivity"

private const val MSG_SEARCH = 1
