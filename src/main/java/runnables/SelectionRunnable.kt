package runnables

import app.dao.CyroLiaDao
import app.model3.CyroLiaDaySignature

/**
 * Runnable whose write is chosen by [kind]; kind 1 stores a day signature of the signature
 * screen.
 */
class SelectionRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as CyroLiaDao).insertDaySignature(argument as CyroLiaDaySignature)
        }
    }
}
