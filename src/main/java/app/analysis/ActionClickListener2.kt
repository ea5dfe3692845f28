package app.analysis

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import app.diary.callback.RemoveNoteIndexEntryCoroutine
import app.inspections.ui.StatusButtons
import app.model3.InspectionAnswer
import app.model3.NoteIndexPhrases
import app.ui.attachments.AttachmentsViewHolder
import app.ui.files.FileAttachmentViewHolder
import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.Item
import app.ui.viewholder.Listener
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.diary.DiaryNoteIndexViewModel
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import coroutines.Launcher
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FileAttachmentsView
import lifecycle.ViewModelScopes

/**
 * Shared click listener; [action] selects which handler runs, [target] is the
 * receiving object and [payload] the clicked item.
 */
class ActionClickListener2(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Casts are checked only at click time, as in DispatchingClickListener. Codes 5 and up, and
     * negative codes, all run the last branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val handler = target as ContactAdapter
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // VIEW intent for this Uri.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(payload as Uri)
                handler.context.startActivity(intent)
            }
            1 -> (target as AddNewInspectionAdapter.OptionViewHolder).selectionListener
                .onSelected((payload as AddNewInspectionAdapter.Row.Option).value)
            2 -> {
                val holder = target as InspectionAdapter.QuestionViewHolder
                val fragment: EditInspectionFragment = holder.fragment
                val question = payload as InspectionAdapter.Row.Question
                // Only this branch reads view. It must be the clicked RadioButton, and a null view
                // fails the cast.
                val button = view as RadioButton
                val selected: InspectionAnswer.Status = StatusButtons.statusOf(button).let { it }
                val current: InspectionAnswer.Status = question.status
                // The row's status from before the click is passed along with the newly picked
                // one.
                fragment.onStatusSelected(question.id, current, selected)
            }
            3 -> {
                val holder = target as FileAttachmentViewHolder
                val listener = payload as FileAttachmentsView.a
                val attachment: Attachment? = holder.attachment
                if (attachment != null) {
                    listener.a(attachment)
                }
            }
            4 -> {
                // Roles are swapped compared with the attachment branch of
                // DispatchingClickListener: here target is the Listener and payload is the view
                // holder.
                val container = target as Listener
                val holder: BaseViewHolder = payload as AttachmentsViewHolder
                container.userClickListener().onUserClick((holder.item() as Item.MessageItem).message.user)
            }
            else -> {
                val viewModel: DiaryNoteIndexViewModel = (target as DiaryNoteIndexDialog).viewModel()
                val noteGuid = (payload as NoteIndexPhrases).noteGuid
                // The removal is launched on the view model's scope from ViewModelScopes instead
                // of running inside the click handler.
                Launcher.launch(ViewModelScopes.scopeOf(viewModel), null, null, RemoveNoteIndexEntryCoroutine(viewModel, noteGuid, null), 3)
            }
        }
    }
}
