/*
 * Turns a scanned QR URI into a company and equipment pair. If the URI has an alias parameter,
 * that parameter is decrypted with a fixed AES key and read as JSON. Otherwise the last path
 * segment is taken as the equipment id.
 */
package app.equipment2

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

data class EquipmentQrCode(
    val uri: Uri?,
) {
    data class QrInfo(
        @SerializedName("companyId")
        val companyId: String? = null,
        @SerializedName("equipmentId")
        val equipmentId: String? = null,
    )

    companion object {
        val aesKey =
            SecretKeySpec(Base64.decode("+93GCZEg/p1CxC+LK1uyhwB1eiB19QApKAAPVBzlslM=", Base64.DEFAULT), "AES")
    }

    /**
     * This is evaluated once, at construction. Any exception thrown while decrypting or parsing
     * makes info null instead of propagating. A URI without an alias gives a QrInfo whose
     * companyId is null.
     */
    val info: QrInfo? =
        try {
            if (uri?.getQueryParameter("alias") != null) {
                val alias = decryptAlias()
                Gson().fromJson(alias, QrInfo::class.java)
            } else {
                QrInfo(equipmentId = uri?.lastPathSegment)
            }
        } catch (e: Exception) {
            null
        }

    // The alias is hex: the first 16 bytes are the IV, the rest is the AES/CBC ciphertext
    fun decryptAlias(): String? {
        val hex = uri?.getQueryParameter("alias") ?: return null
        // An odd-length string cannot be split into whole bytes, so it returns null.
        if (hex.length % 2 != 0) return null
        // A chunk containing non-hex characters throws NumberFormatException here.
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val iv = bytes.take(16).toByteArray()
        // For example, 96 hex characters give 48 bytes: 16 IV bytes and 32 ciphertext bytes. Fewer
        // than 16 bytes produce a short IV, which init rejects.
        val encrypted = bytes.takeLast((bytes.size - 16).coerceAtLeast(0)).toByteArray()
        val cipher =
            javax.crypto.Cipher.getInstance("AES/CBC/PKCS5PADDING").apply {
                init(javax.crypto.Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(iv))
            }
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }
}
