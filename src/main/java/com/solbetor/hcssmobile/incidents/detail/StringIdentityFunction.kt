/*
 * Returns its string argument unchanged, as a reusable identity mapping.
 */
package com.solbetor.hcssmobile.incidents.detail

class StringIdentityFunction : Function1<String, String> {
    override fun invoke(it: String): String = it
}
