/*
 * Behaviour depends on snapshot. With 0 it sets a navigation argument's default to false and
 * returns Unit; otherwise it converts a string through TextConverter.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.navigation.NavArgumentBuilder
import app.text.TextConverter

class NavArgumentConfigLambda(
    private val snapshot: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? =
        when (this.snapshot) {
            0 -> {
                val navArgumentBuilder = argument as NavArgumentBuilder
                navArgumentBuilder.defaultValue = false
                Unit
            }
            else -> TextConverter.convert(argument as String)
        }
}
