package app.forms.detail

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.concurrency.AppSchedulers
import app.inspections.ui.StatusButtons
import app.models.PhotoItem
import app.photos.PhotoTask
import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment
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
            else -> {
                // Every kind other than 0 and 1 lands here. The photo task is posted to the runner
                // rather than run inside the click.
                val runner = AppSchedulers.runner
                val photo = extra as PhotoItem
                val fragment = owner as PhotoSwipeFragment
                runner.post(PhotoTask(1, fragment, photo))
            }
        }
    }
}
