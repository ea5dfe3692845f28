/*
 * Routes one click to one of three owners by kind, casting the untyped owner to the class that
 * kind expects: kind 0 closes a copy-time-card dialog, kind 1 toggles a pay class, and any other
 * kind attaches a note-index phrase. A kind paired with the wrong owner throws ClassCastException
 * when the click arrives.
 */
package app.listeners3

import android.content.ContentValues
import android.view.View
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.ixnotia.PayClassDialog

class ActionClickListener4(
    val owner: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (kind) {
            0 -> {
                (owner as CopyTimeCardDialog).dismiss()
            }
            1 -> {
                val holder = owner as PayClassDialog.RateViewHolder
                // A count of zero adds a pay class, and any other count, including one, removes
                // it.
                if (holder.payClassCount == 0) {
                    holder.addPayClass()
                } else {
                    holder.removePayClass()
                }
            }
            else -> {
                val holder = owner as NoteIndexDialog.PhraseViewHolder
                // Cost code tags first write the phrase guid to the entity row, plus its code and
                // description where the holder names those columns, and then close the dialog.
                // Every type then attaches the phrase.
                if (holder.type === NoteIndexDialog.NoteIndexType.COST_CODE_TAG) {
                    val tagValues = ContentValues()
                    tagValues.put(holder.idColumn, holder.phrase.guid)
                    val codeColumn = holder.codeColumn
                    if (codeColumn != null) {
                        tagValues.put(codeColumn, holder.phrase.code)
                    }
                    val descriptionColumn = holder.descriptionColumn
                    if (descriptionColumn != null) {
                        tagValues.put(descriptionColumn, holder.phrase.description)
                    }
                    holder.context.contentResolver.update(holder.entityUri, tagValues, null, null)
                    holder.noteIndexDialog.dismiss()
                }
                holder.attachPhrase()
            }
        }
    }
}
