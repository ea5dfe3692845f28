/*
 * String callback that does nothing, for places that need a handler.
 */
package com.solbetor.hcssmobile.incidents.detail

internal class IgnoreStringCallback : (String) -> Unit {
    // Discards the value.
    override fun invoke(it: String) {
    }
}
