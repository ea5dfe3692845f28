/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.gallery.AttachmentMediaActivity,
 * which no registry serves: the screen that plays one media attachment.
 */
package io.getstream.chat.android.ui.feature.gallery

import androidx.appcompat.app.AppCompatActivity

class AttachmentMediaActivity : AppCompatActivity()
