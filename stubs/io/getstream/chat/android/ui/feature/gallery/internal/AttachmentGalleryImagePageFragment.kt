/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.gallery.internal.AttachmentGalleryImagePageFragment,
 * which no registry serves: one page of the attachment gallery.
 */
package io.getstream.chat.android.ui.feature.gallery.internal

import androidx.fragment.app.Fragment

class AttachmentGalleryImagePageFragment : Fragment()
