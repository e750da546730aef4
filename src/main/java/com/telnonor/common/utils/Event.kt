package com.telnonor.common.utils

/**
 * EventBus message: subscribers receive every Event and filter on action.
 */
class Event<T>(val action: String, val data: T? = null)
