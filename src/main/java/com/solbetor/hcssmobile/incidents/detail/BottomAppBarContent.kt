/*
 * Supplies the content of a row as a function of a RowScope, a Composer and an int, emitting three
 * action buttons for notes, photos and attachments in that order. Each click action is built from
 * onNavigate and cached in the composer's remembered slot inside its own replace group. It is
 * rebuilt only when onNavigate changes, so recompositions reuse the same action object. The three
 * Boolean flags choose each button's icon and label between a view or edit form and an add form,
 * with Icons.Filled.Add as every add icon.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.ui3.ActionButton
import app.ui3.SelectNotesAction
import ui.CompactActionButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale
import com.solbetor.hcssmobile.R

/**
 * The flags are private vals fixed at construction, so a change in any of them only shows up
 * through a new instance.
 */
class BottomAppBarContent(
    private val onNavigate: (DetailTab) -> Unit,
    private val editing: Boolean,
    private val showPhotoLibrary: Boolean,
    private val hasAttachments: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: RowScope, composer: Composer, p3: Int) {
        // When the bit test on p3 matches and the composer reports it may skip, the whole body is
        // skipped to the end of its group; otherwise all three buttons are composed.
        if ((p3 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1028917035)
            val updated = composer.changed(onNavigate)
            var value: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            // The action is rebuilt when onNavigate differs from the one last seen or when nothing
            // has been remembered yet (Composer.Empty on first composition), so the cached action
            // holds the current callback.
            if (updated || value === empty) {
                value = SelectNotesAction(onNavigate, 1)
                composer.updateRememberedValue(value)
            }
            val selectNotes = value as () -> Unit
            composer.endReplaceGroup()
            val editVector: ImageVector
            if (editing) {
                editVector = Icons.Filled.EditNote
            } else {
                editVector = Icons.Filled.Add
            }
            // The label follows the same editing flag as the icon: edit_notes with EditNote,
            // add_notes with Add.
            DetailActionButton(selectNotes, editVector,
                if (editing) detailString(composer, 1028924119, R.string.edit_notes, composer)
                else detailString(composer, 1028926998, R.string.add_notes, composer),
                null, 0L, 0.0f, composer, 0, 56)

            // The photo action gets its own group and slot with the same rebuild rule, so it never
            // overwrites the cached notes action.
            composer.startReplaceGroup(1028930860)
            val updated2 = composer.changed(onNavigate)
            var value2: Any? = composer.rememberedValue()
            if (updated2 || value2 === empty) {
                value2 = DetailActionLambda(onNavigate, 1)
                composer.updateRememberedValue(value2)
            }
            val photoLibrary = value2 as () -> Unit
            composer.endReplaceGroup()
            val photoLibraryVector: ImageVector
            if (showPhotoLibrary) {
                photoLibraryVector = Icons.Outlined.PhotoLibrary
            } else {
                photoLibraryVector = Icons.Filled.Add
            }
            val photoLabel: String
            if (showPhotoLibrary) {
                photoLabel = detailString(composer, 1028938200, R.string.view_photos, composer)
            } else {
                // Only the add branch opens a group, because it does extra string work. Case is
                // changed with Locale.ROOT so the result does not depend on the device locale; for
                // example, a resource text "ADD PHOTO" becomes "Add photo".
                composer.startReplaceGroup(1028942802)
                val res = detailString(composer, 1028942802, R.string.add_photo, composer)
                val locale = Locale.ROOT
                photoLabel = res.lowercase(locale).replaceFirstChar { c -> c.uppercase(locale) }
                composer.endReplaceGroup()
            }
            // Photos use the compact button variant, unlike the notes and attachment buttons.
            DetailCompactActionButton(photoLibrary, photoLibraryVector, photoLabel, null, 0L, 4, composer, 196608, 24)

            composer.startReplaceGroup(1028947953)
            val updated3 = composer.changed(onNavigate)
            var value3: Any? = composer.rememberedValue()
            if (updated3 || value3 === empty) {
                value3 = OpenAttachmentsAction(onNavigate)
                composer.updateRememberedValue(value3)
            }
            val attachFile = value3 as () -> Unit
            composer.endReplaceGroup()
            val attachFileVector: ImageVector
            // With attachments present the button shows AttachFile and a view label; otherwise it
            // shows Add and an add label.
            if (hasAttachments) {
                attachFileVector = Icons.Outlined.AttachFile
            } else {
                attachFileVector = Icons.Filled.Add
            }
            DetailActionButton(attachFile, attachFileVector,
                if (hasAttachments) detailString(composer, 1028955709, R.string.view_attachments, composer)
                else detailString(composer, 1028958780, R.string.add_attachment, composer),
                null, 0L, 0.0f, composer, 0, 56)
        }
    }
}
