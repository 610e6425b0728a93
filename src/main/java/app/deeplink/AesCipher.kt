/*
 * Turns strings into Base64 text with AES in CBC mode with PKCS5 padding and back again. It uses
 * one key and one IV held in the object, so decrypt only reverses text that encrypt made with
 * these same bytes.
 */
package app.deeplink

import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

object AesCipher {
    private val key = "REPLACE_WITH_KEY".toByteArray(Charsets.UTF_8)
    private val iv = byteArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    )
    @JvmStatic
    fun encrypt(str: String): String {
        try {
            val textBytes = str.toByteArray(charset = Charset.forName("UTF-8"));
            val keySpec = SecretKeySpec(key, "AES");
            val ivSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encrypted = cipher.doFinal(textBytes)
            return Base64.getEncoder().encodeToString(encrypted)
        } catch (e: Exception) {
            Timber.e(e)
            return ""
        }
    }

    @JvmStatic
    fun decrypt(str: String): String {
        try {
            // Text outside the basic Base64 alphabet makes decode throw, and the catch below turns
            // that into an empty string.
            val textBytes = Base64.getDecoder().decode(str)
            val keySpec = SecretKeySpec(key, "AES");
            val ivSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decrypted = cipher.doFinal(textBytes)
            return String(decrypted, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            Timber.e(e)
            return ""
        }

    }
}
