/*
 * Exposes two compile-time string constants through a companion object, so no instance is needed
 * to read them.
 */
package com.telnonor.common

class AppConfig {
    companion object {
        const val APP_ENCRYPT_KEY: String = "REPLACE_WITH_KEY"
        const val APP_ENCRYPT_SKEWING: String = "REPLACE_WITH_IV_"
    }
}
