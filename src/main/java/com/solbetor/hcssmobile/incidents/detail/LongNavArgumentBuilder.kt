/*
 * Declares the navigation argument as Long with default -1, so a route that omits it yields -1.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class LongNavArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        val h1 = builder
        h1.type = NavType.LongType
        h1.defaultValue = -1L
    }
}
