/*
 * Sets the navigation argument's default to false and leaves its type unchanged.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.navigation.NavArgumentBuilder

class BooleanNavArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        val h1 = builder
        h1.defaultValue = false
    }
}
