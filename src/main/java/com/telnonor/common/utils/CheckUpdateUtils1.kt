package com.telnonor.common.utils

object CheckUpdateUtils1 {

    /**
     * True only when net is a newer dotted version than local ("1.2.10" > "1.2.9"); missing parts
     * count as 0.
     */
    fun checkNeedUpgrade(local: String, net: String?): Boolean {
        if (net.isNullOrEmpty()) return false
        val l = local.split(".")
        val n = net.split(".")
        for (i in 0 until maxOf(l.size, n.size)) {
            // Non-numeric parts count as 0, so "1.2.beta" compares equal to "1.2".
            val a = l.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val b = n.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (a != b) return b > a
        }
        return false
    }
}
