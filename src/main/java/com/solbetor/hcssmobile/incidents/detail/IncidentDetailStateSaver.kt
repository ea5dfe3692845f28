/*
 * Compose saver function that ignores its SaverScope and converts a SelectionSet to a saveable
 * value through ChatScreenComposable.instance.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.saveable.SaverScope
import selection.SelectionSet

internal class IncidentDetailStateSaver : (SaverScope, SelectionSet) -> Any {

    override fun invoke(scope: SaverScope, selection: SelectionSet): Any {
        return ChatScreenComposable.instance.toSaveable(selection)
    }
}
