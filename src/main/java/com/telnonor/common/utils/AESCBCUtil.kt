package com.telnonor.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding; key and iv are the UTF-8 bytes of the given strings, the cipher text is
 * standard Base64 without line breaks.
 */
object AESCBCUtil {

    fun encrypt(plain: String, key: String, iv: String): String {
        // Unlike decrypt, this throws on a bad key or iv.
        val bytes = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** null when the text cannot be decoded or decrypted. */
    fun decrypt(cipherText: String, key: String, iv: String): String? {
        return try {
            val bytes = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipherText, Base64.NO_WRAP))
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private fun cipher(mode: Int, key: String, iv: String): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws. Multi-byte UTF-8
        // characters change these counts.
        cipher.init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
        return cipher
    }
}
