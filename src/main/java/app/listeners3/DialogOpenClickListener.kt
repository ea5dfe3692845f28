/*
 * Performs a click action on a host chosen by kind, casting host to the type that branch needs.
 * Kind 0 saves, deletes or refuses to delete a material quantity entry depending on whether it is
 * saved and has a server stamp; kind 1 hides a time card's totals; kind 3 runs host as a plain
 * function; every other kind, including 2, opens the working condition phrase picker after the
 * diary activity confirms pending changes.
 */
package app.listeners3

import android.content.ContentUris
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.diary.DiaryPhraseDialog
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

class DialogOpenClickListener(val host : Any, val kind : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (host as QuantityFragment.QuantityState).let {
                // Unsaved entries are saved with zero quantities and the checkbox state. Saved
                // entries without a server stamp are deleted locally by id. Entries already on the
                // server only show an error toast.
                if (!it.isSaved) it.saveQuantity(0.0, 0.0, it.checkBox.isChecked)
                else if (it.entry!!.stamp == null) it.context.contentResolver.delete(
                    ContentUris.withAppendedId(
                        MaterialContract.MaterialEntryContract.contentUri,
                        it.entry!!.id
                    ), null, null
                ) else Toast.makeText(
                    it.context,
                    R.string.material_dialog_delete_error, Toast.LENGTH_SHORT
                ).show()
            }
            // The flag is set before updateVisibility so the refresh reads the new value.
            1 -> (host as TimeCardView).also {
                it.showTotals = false
                it.updateVisibility()
            }
            // Host must be a no-argument function; its return value is ignored.
            3 -> (host as Function0<*>).invoke()
            else -> if ((host as DiaryActivity).confirmPendingChanges()) {
                val bundle = Bundle()
                // Same bundle key and fragment tag as the quick phrase picker, differing only in
                // the WORKING_CONDITION name.
                val name = DiaryViewModel.PhraseType.WORKING_CONDITION.name
                bundle.putString("args_phrase_type", name)
                DiaryPhraseDialog()
                    .apply { arguments = bundle }
                    .show(host.supportFragmentManager, "tag_phrase_picker")
            }
        }
    }

}
