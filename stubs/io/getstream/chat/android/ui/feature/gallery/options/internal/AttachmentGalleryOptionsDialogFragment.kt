/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsDialogFragment,
 * which no registry serves: the gallery's options sheet.
 */
package io.getstream.chat.android.ui.feature.gallery.options.internal

import androidx.fragment.app.DialogFragment

class AttachmentGalleryOptionsDialogFragment : DialogFragment()
