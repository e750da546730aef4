/*
 * Adds up and deletes the files under the app's internal cache dir and, when there is one, its
 * external cache dir. getTotalCacheSize and clearAllCache each walk the directory trees
 * recursively with the private helpers. The byte total is then turned into a short text with one
 * decimal and a unit.
 */
package com.telnonor.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Size and clearing of the app's cache dirs (internal and external).
 */
object CacheDataManager {

    /**
     * A null context gives a total of 0 bytes, which formats as "0.0M".
     */
    fun getTotalCacheSize(context: Context?): String {
        var size = 0L
        if (context != null) {
            size = getFolderSize(context.cacheDir)
            // externalCacheDir can be null, for example when shared storage is not available, so
            // its size is added only when it exists.
            context.externalCacheDir?.let { size += getFolderSize(it) }
        }
        return getFormatSize(size.toDouble())
    }

    fun clearAllCache(context: Context?) {
        if (context == null) return
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    private fun getFolderSize(file: File): Long {
        // listFiles() returns null for an unreadable directory, and that counts as 0 bytes;
        // subdirectories are summed recursively.
        return file.listFiles()?.sumOf { if (it.isDirectory) getFolderSize(it) else it.length() } ?: 0L
    }

    private fun deleteContents(dir: File) {
        // Each child directory is emptied before its own delete() call, because File.delete()
        // removes only empty directories; the cache roots themselves are kept.
        dir.listFiles()?.forEach {
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }

    /** "0.0M" below 1 KB, else one decimal with K, M or G. */
    private fun getFormatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0.0M"
        // Example: 1,572,864 bytes gives kb = 1536, which is not below 1, then mb = 1.5, so the
        // result is "1.5M".
        val mb = kb / 1024
        if (mb < 1) return String.format(Locale.US, "%.1fK", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format(Locale.US, "%.1fM", mb)
        return String.format(Locale.US, "%.1fG", gb)
    }
}
