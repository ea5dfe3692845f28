/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity,
 * which no registry serves: the screen that pages through a message's attachments.
 */
package io.getstream.chat.android.ui.feature.gallery

import androidx.appcompat.app.AppCompatActivity

class AttachmentGalleryActivity : AppCompatActivity()
