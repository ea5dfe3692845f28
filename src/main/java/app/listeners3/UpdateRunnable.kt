/*
 * Writes the holder's answer text to its existing day answer by that record's id. newRecord and
 * the text must be non-null.
 */
package app.listeners3

import app.dao.CyroLiaDao

class UpdateRunnable(val api: CyroLiaDao,
                                                val viewHolder: RadioEntryViewHolder,
                                                val note: String?) : Runnable {
    override fun run() {
        api.updateDayAnswer(viewHolder.newRecord!!.id!!, note!!)
    }
}
