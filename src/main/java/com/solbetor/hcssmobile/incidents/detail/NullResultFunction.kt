package com.solbetor.hcssmobile.incidents.detail

/**
 * A reusable function that yields null for any item.
 */
class NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        /**
         * The function holds no state, so one shared instance serves every caller.
         */
        val NoOp = NullResultFunction()
    }
}
