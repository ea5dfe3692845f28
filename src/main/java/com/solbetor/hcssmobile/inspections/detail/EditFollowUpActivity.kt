/*
 * Shows EditFollowUpDialogFragment in a container and handles leaving the screen. System back and
 * the toolbar home button both go through one back callback. It always finishes with
 * RESULT_CANCELED and puts extra_is_item_dirty, which is true only when the activity-scoped
 * NoteAttachmentViewModel reports both changed attachments and an item already sent.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.inspections.ui.NoteAttachmentViewModel
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that hosts [EditFollowUpDialogFragment].
 * On back it reports whether the item is dirty.
 */
@AndroidEntryPoint
class EditFollowUpActivity : Hilt_EditFollowUpActivity() {
    override fun allowsDashboardRedirect(): Boolean = false
    private val viewModel by viewModels<NoteAttachmentViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the layout's root is not a FrameLayout.
        setContentView(layoutInflater.inflate(R.layout.activity_edit_follow_up, null, false) as FrameLayout)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val returnIntent = Intent()
                returnIntent.putExtra("extra_is_item_dirty", viewModel.attachmentsChanged && viewModel.itemAlreadySent)
                setResult(Activity.RESULT_CANCELED, returnIntent)
                finish()
            }
        })
        // After recreation the FragmentManager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, EditFollowUpDialogFragment())
            }
        }
        // Otherwise the title stays at its default.
        if(viewModel.itemAlreadySent) supportActionBar?.setTitle(R.string.title_attachments_followup)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var returnValue = true
        val id = item.itemId
        when (id) {
            // Routing through the dispatcher makes the up button return the same result as back.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> returnValue = super.onOptionsItemSelected(item)
        }
        return returnValue
    }
}
