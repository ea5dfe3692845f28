/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal.CameraAttachmentFragment,
 * which no registry serves: one tab of the attachment picker.
 */
package io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal

import androidx.fragment.app.Fragment

class CameraAttachmentFragment : Fragment()
