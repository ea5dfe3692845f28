/*
 * Routes a click to one of five handlers, chosen by the selector given at construction. The
 * instance and payload are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException on click. Selectors 0 to 3 are fixed, and any other value goes to the diary
 * note dialog.
 */
package app.transmission

import android.view.View
import app.analysis.ContactAdapter
import app.model3.NoteIndexPhrases
import com.solbetor.hcssmobile.api.models.ForemanModel
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.settings.SettingsFragment

class DispatchingClickListener(val selector: Int, val instance: Any?, val payload: Any?) : View.OnClickListener {
	override fun onClick(v: View) {
		when(selector) {
			0 -> ((instance as SettingsFragment).activity as SettingsFragment.OnItemClickListener).onItemClick(payload as SettingsFragment.Item)
			1 -> (instance as ContactAdapter).setDelimiter((payload as ForemanModel).mobilePhone)
			2 -> (instance as InspectionAdapter.QuestionViewHolder).listener.openFollowUp((payload as InspectionAdapter.InspectionItem.Question).itemId)
			3 -> {
				val listener = (instance as PickerFragment.PickerAdapter).onItemSelected
				val item = payload as PickerFragment.PickerAdapter.Item.Selectable
				// Prefers the answer text, then the primary text, and sends an empty string when
				// both are null.
				listener.invoke(item.answerText ?: item.primaryText ?: "")
			}
			else -> (instance as DiaryNoteIndexDialog).viewModel.selectNoteIndexPhrase(payload as NoteIndexPhrases)
		}
	}
}
