package com.telnonor.common.utils

import android.util.Log

object LoggerUtils {
    private const val CHUNK = 3000

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    /**
     * Logs long text in chunks, since Logcat truncates a single entry at about 4 KB.
     */
    fun le(tag: String, msg: String?) {
        // A null msg logs "null". An empty text still logs one empty entry.
        val text = msg.toString()
        var i = 0
        do {
            Log.e(tag, text.substring(i, minOf(i + CHUNK, text.length)))
            i += CHUNK
        } while (i < text.length)
    }
}
