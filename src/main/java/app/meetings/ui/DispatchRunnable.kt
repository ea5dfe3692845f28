/*
 * Runs one of two deferred actions chosen by kind. Kind 0 deletes job entries through AppDao for
 * the selection id of a MeetingViewHolder's bound topic, throwing if either is null; any other
 * kind hands a Typeface to a FontCallback.
 */
package app.meetings.ui

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.dao.AppDao

class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {

    override fun run() {
        when(kind){
            0 -> {
                val view = argument as MeetingViewHolder
                val entity = view.attendee!!
                val id = entity.selectedId!!
                (target as AppDao).deleteJobEntries(id)
            }
            else -> {
                val font = argument as Typeface
                val callback = target as FontCallback
                callback.onFontRetrieved(font)
            }
        }
    }

}
