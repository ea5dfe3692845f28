/*
 * Handles a click by switching on kind, casting target to the type that case needs, so a
 * mismatched pair throws ClassCastException. Kinds 2 to 4 each act on one holder or activity; any
 * other value takes AddFormsActivity out of search and back to its toolbar view, resetting the
 * query, layout, toolbar and status bar together.
 */
package app.ui.actions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.transition.TransitionManager
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import app.timecard2.EntryViewHolder as AbstractFileChooserDialog

class MultiActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                (target as EquipmentDialog.EquipmentViewHolder).addResource()
            }
            3 -> {
                (target as CyroLiaActivity).binding!!.jobAlertLayout.visibility = View.GONE
            }
            4 -> {
                val abstractFileChooserDialog = target as AbstractFileChooserDialog
                val selectedEntry = abstractFileChooserDialog.entry
                // Nothing happens when no entry is set; otherwise that entry leaves the adapter's
                // list and notifyDataSetChanged redraws all rows, because no position is reported.
                if (selectedEntry != null) {
                    val entryAdapter = abstractFileChooserDialog.adapter
                    entryAdapter.entries.remove(selectedEntry)
                    entryAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val addFormsActivity = target as AddFormsActivity
                val text = addFormsActivity.binding.searchInput.text
                // The text may be null, in which case clearing is skipped, but the view model
                // query below is still set to an empty string.
                text?.clear()
                addFormsActivity.viewModel.searchQuery.value = ""
                addFormsActivity.binding.emptyStateLayout.visibility = View.GONE
                // Begun before the toolbar becomes visible so that change is animated on the next
                // layout pass; null uses the default transition.
                TransitionManager.beginDelayedTransition(addFormsActivity.binding.toolbar, null)
                addFormsActivity.binding.toolbar.visibility = View.VISIBLE
                addFormsActivity.window.statusBarColor = ContextCompat.getColor(addFormsActivity, R.color.hcssm_colorPrimary)
                val window = addFormsActivity.window
                // Switches the status bar icons back to light content
                WindowInsetsControllerCompat(window, addFormsActivity.binding.root).isAppearanceLightStatusBars = false
            }
        }
    }
}
