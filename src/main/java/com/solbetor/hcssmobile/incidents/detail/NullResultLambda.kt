/*
 * Ignores its argument and always returns null. Callers can share the single instance.
 */
package com.solbetor.hcssmobile.incidents.detail

class NullResultLambda : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullResultLambda()
    }
}
