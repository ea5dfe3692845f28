package app.ui.actions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.transition.TransitionManager
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import filechooser.AbstractFileChooserDialog
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsDialogFragment
import io.getstream.chat.android.ui.feature.gallery.overview.internal.MediaAttachmentDialogFragment

/**
 * Dispatches on kind, and each kind expects target to be one specific type; a mismatched pair
 * throws ClassCastException on click. Kinds 0 to 4 select their own case, and any other value
 * falls through to the AddFormsActivity case.
 */
class MultiActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val attachmentGalleryActivity = target as AttachmentGalleryActivity
                val mediaAttachmentDialogFragment = MediaAttachmentDialogFragment()
                // The lambda gets both the activity and this dialog: its kind 0 moves the pager to
                // the chosen index and then calls f0 on this dialog.
                mediaAttachmentDialogFragment.I0 = GalleryResultLambda(attachmentGalleryActivity, mediaAttachmentDialogFragment, 0)
                mediaAttachmentDialogFragment.m0(attachmentGalleryActivity.supportFragmentManager, null)
            }
            1 -> {
                val attachmentGalleryOptionsDialogFragment = target as AttachmentGalleryOptionsDialogFragment
                val optionsHandler = attachmentGalleryOptionsDialogFragment.K0
                if (optionsHandler != null) {
                    val attachmentGalleryActivity2 = optionsHandler.owner as AttachmentGalleryActivity
                    val root = attachmentGalleryActivity2.binding.root
                    attachmentGalleryActivity2.z0.checkWritePermission(
                        root,
                        AttachmentGalleryActivity.f(attachmentGalleryActivity2)
                    )
                }
                // Runs whether or not K0 was set, so the dialog side is handled even without a
                // handler.
                attachmentGalleryOptionsDialogFragment.h0(false, false)
            }
            2 -> {
                (target as EquipmentDialog.EquipmentViewHolder).addResource()
            }
            3 -> {
                (target as CyroLiaActivity).binding.infoCard.visibility = View.GONE
            }
            4 -> {
                val abstractFileChooserDialog = target as AbstractFileChooserDialog
                val selectedEntry = abstractFileChooserDialog.selectedEntry
                if (selectedEntry != null) {
                    val entryAdapter = abstractFileChooserDialog.entryAdapter
                    // Nothing changes when no entry is selected, and refresh runs only after a
                    // removal.
                    entryAdapter.entries.remove(selectedEntry)
                    entryAdapter.refresh()
                }
            }
            else -> {
                val addFormsActivity = target as AddFormsActivity
                val text = addFormsActivity.binding.searchInput.text
                text?.clear()
                // The query is reset together with the field, so view-model state matches the
                // cleared input.
                addFormsActivity.viewModel.searchQuery.value = ""
                addFormsActivity.binding.emptyStateLayout.visibility = View.GONE
                // Must come before the visibility change so that change is animated; a null
                // transition uses the default one.
                TransitionManager.beginDelayedTransition(addFormsActivity.binding.formsLayout, null)
                addFormsActivity.binding.formsLayout.visibility = View.VISIBLE
                // The bar colour and the icon appearance change together, so the light icons sit
                // on the primary-colour background.
                addFormsActivity.window.statusBarColor = ContextCompat.getColor(addFormsActivity, R.color.hcssm_colorPrimary)
                val window = addFormsActivity.window
                // Switches the status bar icons back to light content
                WindowInsetsControllerCompat(window, addFormsActivity.binding.rootLayout).isAppearanceLightStatusBars = false
            }
        }
    }
}
