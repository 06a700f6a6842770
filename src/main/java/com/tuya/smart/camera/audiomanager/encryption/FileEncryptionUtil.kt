package com.tuya.smart.camera.audiomanager.encryption

import android.content.Context
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.camera.audiomanager.utils.AudioFileUtils
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The stored voice clip format: AES-128-GCM with the clip's key (16 characters), the random IV first.
 * Copies go to the encryption cache directory.
 */
object FileEncryptionUtil {

    private const val TAG = "FileEncryptionUtil"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    fun encryptFile(context: Context, file: File, key: String): File {
        val iv = ByteArray(IV_SIZE)
        SecureRandom().nextBytes(iv)
        val out = File(AudioFileUtils.getEncryptionCacheDir(context), file.name + ".enc")
        out.writeBytes(iv + cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(file.readBytes()))
        return out
    }

    /** The plain copy of an encrypted clip, or null when it does not open with the key. */
    fun decryptFile(context: Context, file: File, key: String?): File? {
        return try {
            val bytes = file.readBytes()
            val plain = cipher(Cipher.DECRYPT_MODE, key!!, bytes.copyOfRange(0, IV_SIZE))
                .doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
            val out = File(AudioFileUtils.getEncryptionCacheDir(context), file.name)
            out.writeBytes(plain)
            out
        } catch (e: Exception) {
            L.e(TAG, "decryptFile fail: ${e.message}")
            null
        }
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), GCMParameterSpec(TAG_BITS, iv))
        return cipher
    }
}
