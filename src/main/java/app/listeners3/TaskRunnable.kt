package app.listeners3

import app.dao.CyroLiaDao

// Kind 0 stores the chosen answer on an existing week record; any other kind hands the new request to the target.
class TaskRunnable(val target: Any, val value: Any?, val extra: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = value as RadioEntryViewHolder
                // Kind 0 needs value to be a RadioEntryViewHolder whose existingRecord already has
                // a database id, and extra to be the answer text.
                val longValue = holder.existingRecord!!.id!!
                val answer = extra as String
                (target as CyroLiaDao).updateWeekAnswer(longValue, answer)
            }
        }
    }
}
