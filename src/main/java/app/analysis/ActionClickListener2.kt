package app.analysis

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import app.inspections.ui.StatusButtons
import app.model3.InspectionItem
import app.model3.NoteIndexPhrases
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.inspections.detail.UIEvent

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
     * Casts are checked only at click time, as in DispatchingClickListener. Codes 3 and up, and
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
            1 -> (target as AddNewInspectionAdapter.ItemViewHolder).onItemTouchListener
                .onItemClick((payload as AddNewInspectionAdapter.RecyclerItem.Item).inspectionFormWithEquipments.inspectionForm.id)
            2 -> {
                val holder = target as InspectionAdapter.QuestionViewHolder
                val fragment: EditInspectionFragment = (holder.bindingAdapter as InspectionAdapter).fragment
                val question = payload as InspectionAdapter.InspectionItem.Question
                // Only this branch reads view. It must be the clicked RadioButton, and a null view
                // fails the cast.
                val button = view as RadioButton
                val selected: InspectionItem.ItemTypeValue = StatusButtons.statusForButton(button)
                fragment.viewModel.dispatch(UIEvent.UpdateStatus(question.itemId, selected))
            }
            else -> {
                val viewModel: DiaryViewModel = (target as DiaryNoteIndexDialog).viewModel
                val guid = (payload as NoteIndexPhrases).guid
                // Every join of the diary that points at this phrase is removed; the view model
                // runs the removal on its own scope.
                viewModel.deleteNoteIndexPhraseJoins(viewModel.entries.value.orEmpty().filter { it.guid == guid })
            }
        }
    }
}
