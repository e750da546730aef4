@file:JvmName("IStateObserverKt")

package com.telnonor.common.network

/**
 * Visible only within this file.
 */
private const val TAG = "IStateObserver"
