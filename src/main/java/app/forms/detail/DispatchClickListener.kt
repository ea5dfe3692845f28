package app.forms.detail

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.chat.attachments.FileAttachmentViewHolder
import app.chat.events.ShowErrorOptions
import app.chat.messagelist.MessageListItem
import app.chat.messagelist.MessageListListenerContainer
import app.chat.messagelist.MessageViewHolder
import app.chat.utils.AttachmentUtils
import app.concurrency.AppSchedulers
import app.inspections.ui.StatusButtons
import app.models.PhotoItem
import app.photos.PhotoTask
import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FileAttachmentsView
import kotlin.jvm.internal.Ref

// kind selects which of the click actions below this listener performs
class DispatchClickListener(val kind: Int, val owner: Any, val extra: Any) : View.OnClickListener {
    /**
     * owner and extra must have the types each case casts them to. A mismatched pair throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The callback is built before the fragment exists, so it gets this holder, which
                // is filled in two lines below. Until then it holds null and the callback's safe
                // cast skips it.
                val dialogRef = Ref.ObjectRef<DialogFragment>()
                val item = owner as FormFieldItem.FormFieldValue
                val question = extra as PickerQuestionViewHolder
                val fragment = MultiSelectPickerFragment(item, MultiSelectCallback(dialogRef, question, item))
                dialogRef.element = fragment
                fragment.show((question.activity as AppCompatActivity).supportFragmentManager, null)
            }
            1 -> {
                val holder = owner as InspectionAdapter.QuestionViewHolder
                val row = extra as InspectionAdapter.Row.QuestionRow
                // The view must be a RadioButton. The new status is taken from it and sent along
                // with the row's current status.
                holder.listener.updateStatus(row.itemId, row.status, StatusButtons.statusForButton(view as RadioButton))
            }
            2 -> {
                val attachmentView = owner as FileAttachmentViewHolder
                val listener = extra as FileAttachmentsView.c
                val current = attachmentView.attachment
                // Pending attachments are ignored. A null attachment reaches let, which then does
                // nothing.
                if (current == null || !AttachmentUtils.isPending(current)) {
                    attachmentView.attachment?.let(listener::a)
                }
            }
            3 -> {
                val adapter = owner as MessageListListenerContainer
                val holder = extra as MessageViewHolder
                val item = holder.data as MessageListItem.MessageItem
                // holder.data must be a MessageItem, or the cast throws.
                adapter.getMessageListView().a(ShowErrorOptions(item.message))
            }
            else -> {
                // Every kind other than 0 to 3 lands here. The photo task is posted to the runner
                // rather than run inside the click.
                val runner = AppSchedulers.runner
                val photo = extra as PhotoItem
                val fragment = owner as PhotoSwipeFragment
                runner.post(PhotoTask(1, fragment, photo))
            }
        }
    }
}
