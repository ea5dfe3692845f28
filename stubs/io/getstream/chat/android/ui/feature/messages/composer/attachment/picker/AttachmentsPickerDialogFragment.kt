/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.AttachmentsPickerDialogFragment,
 * which no registry serves: the sheet that picks attachments for a message.
 */
package io.getstream.chat.android.ui.feature.messages.composer.attachment.picker

import androidx.fragment.app.DialogFragment

class AttachmentsPickerDialogFragment : DialogFragment()
