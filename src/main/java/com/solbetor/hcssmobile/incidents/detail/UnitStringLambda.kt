/*
 * A string callback that ignores its argument and does nothing.
 */
package com.solbetor.hcssmobile.incidents.detail

class UnitStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) { /* no-op */ }
}
