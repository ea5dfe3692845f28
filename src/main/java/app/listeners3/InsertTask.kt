package app.listeners3

import app.dao.CyroLiaDao
import app.model3.CyroLiaDaySignatureAnswer
import app.model3.CyroLiaWeekSignatureAnswer

/**
 * Inserts a new signature answer: kind 0 a day answer, any other kind a week answer.
 */
class InsertTask(val kind: Int, val dao: CyroLiaDao, val record: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dao.insertDaySignatureAnswer(record as CyroLiaDaySignatureAnswer)
            else -> dao.insertWeekSignatureAnswer(record as CyroLiaWeekSignatureAnswer)
        }
    }
}
