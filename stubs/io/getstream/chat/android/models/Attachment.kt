/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Attachment, which no
 * registry serves: a file, image or link carried by a message.
 */
package io.getstream.chat.android.models

import java.io.File

data class Attachment(
    val authorName: String? = null,
    val titleLink: String? = null,
    val authorLink: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val ogUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val type: String? = null,
    val image: String? = null,
    val name: String? = null,
    val fallback: String? = null,
    val upload: File? = null,
    val extraData: Map<String, Any> = mutableMapOf(),
)
