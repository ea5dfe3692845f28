/*
 * Dispatches clicks for several screens by kind. The actions open JHA creation from a template,
 * delete a quantity tag through the content resolver, check answers before signing, hide time card
 * totals, capture an inspection signature in a coroutine, show the job dropdown, confirm diary
 * changes, or close the FAB menu and pick gallery media. The target must match the type its kind
 * casts to, and every kind above 6 takes the photo branch.
 */
package app.clicks

import android.content.ContentUris
import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.channellist.DialogDismissListener
import app.inspections.ui.captureSignature
import app.listeners3.SignOrJhaClickListener
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.safety.jha.CreateJhaFromDataActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import kotlinx.coroutines.launch
import com.solbetor.hcssmobile.R

// Click listener; [kind] selects which action runs against [target].
class ClickActionHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> Intent(target as JhaSelectionActivity, CreateJhaFromDataActivity::class.java).apply { putExtra("jhaTemplateSourceKey", true) }.let { target.startActivity(it) }
            // The row URI is the quantity tag base URI with the item's id appended, and the delete
            // passes no selection or selection arguments.
            1 -> (target as QuantityFragment.QuantityItemHolder).let { h -> h.resolver.delete(ContentUris.withAppendedId(CyroLiaContract.QuantityTagUris.quantityTagUri, h.item.id()), null, null) }
            // A warning is shown when an answer is missing for a non-blank question; otherwise the signature dialog opens.
            2 -> (target as CyroLiaSignatureFragment).let { f ->
                if (if (f.isSignatureByWeek) f.weekAnswers!!.any { j -> !((j.answer != null && !j.answer!!.isBlank()) || j.question.isBlank()) } else f.dayAnswers!!.any { j -> !((j.answer != null && !j.answer!!.isBlank()) || j.question.isBlank()) }) { val dialog = AlertDialog.Builder(f.context!!).setMessage(R.string.signature_unanswered_questions).setPositiveButton(R.string.yes, SignOrJhaClickListener(f, 0)).setNegativeButton(R.string.no, DialogDismissListener(1)).show(); dialog.getButton(-1).setTextColor(ContextCompat.getColor(f.context!!, R.color.accent)); dialog.getButton(-2).setTextColor(ContextCompat.getColor(f.context!!, R.color.accent)) } else SignCyroLiaDialogFragment().show(f.childFragmentManager, "tag_signature")
            }
            3 -> (target as TimeCardView).let { t -> t.showTotals = false; t.updateVisibility() }
            // captureSignature suspends, so it runs in a coroutine on the listener's lifecycle
            // scope, which is cancelled when that lifecycle is destroyed.
            4 -> (target as InspectionAdapter.ButtonViewHolder).listener.let { f -> f.lifecycleScope.launch { captureSignature(f) } }
            5 -> (target as ObservationActivity).binding.jobInput.showDropDown()
            // The result of confirmPendingChanges is ignored here, unlike the diary delete in
            // ClickHandler, which checks it before removing a note.
            6 -> (target as DiaryActivity.DiaryItemHolder).let { h -> h.getOuterActivity().confirmPendingChanges() }
            else -> (target as PhotoSelectionFragment).let { f -> f.binding!!.fabMenu.close(true); f.galleryLauncher.launch(PickVisualMediaRequest()) }
        }
    }
}
