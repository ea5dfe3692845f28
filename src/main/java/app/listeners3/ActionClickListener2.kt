package app.listeners3

import android.view.View
import app.timecard.templates.SaveTemplateTask
import app.ui3.NoteIndexDialog
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog
import photo.detail.NoteSelectionHandler
import photo.detail.PhotoDetailViewHolder

/**
 * Button listener that branches on kind. Kind 0 expects a CyroLiaFragment, 1 a SaveTemplateDialog
 * and any other value a PhotoDetailViewHolder, or the cast throws ClassCastException.
 */
class ActionClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CyroLiaFragment
                val date = fragment.settingDate
                val code = fragment.foremanCode
                // Copies the latest earlier card of the foreman into the current date's card,
                // on a new thread; nothing happens until loader 1 has found an earlier card.
                if (date != null && code != null) {
                    val context = fragment.requireContext()
                    val prefs = fragment.employeeSettings
                    val jobId = prefs.configStore.getCurrentJobFor(context)
                    Thread(TimeCardSyncTask(context, date, prefs.configStore.currentJodaDate, jobId, jobId, code,
                        prefs.heavyJobStore.isHeavyJobOne, null, fragment.getCard()?.timeCardId())).start()
                }
            }
            1 -> {
                val dialog = target as SaveTemplateDialog
                val name = dialog.binding!!.searchInput.text.toString()
                // The template is written off the main thread; the dialog closes at once.
                Thread(SaveTemplateTask(0, dialog, name)).start()
                dialog.dismiss()
            }
            else -> {
                val holder = target as PhotoDetailViewHolder
                val composeView = holder.composeView
                // The dialog lives in the page's compose view until it is dismissed.
                composeView.setContent {
                    NoteIndexDialog({
                        // Emptied, not disposed: a disposed ComposeView composes its content again at
                        // its next measure, which opened the picker again once the page was drawn.
                        composeView.setContent {}
                        // The phrases picked join the note as lines after what is typed, each once,
                        // so the note field, the stored note and the photo sync's post hold them;
                        // they are then cleared, so none follows the holder to another photo.
                        val note = holder.selectedPhoto?.notes.orEmpty()
                        val picked = holder.selectedNotes.map { it.description }.filter { it !in note.lines() }
                        if (picked.isNotEmpty()) holder.saveNote((listOf(note) + picked).filter { it.isNotEmpty() }.joinToString("\n"))
                        holder.selectedNotes.clear()
                    }, holder.notes,
                        holder.selectedNotes.toList(), true, NoteSelectionHandler(holder))
                }
            }
        }
    }
}
