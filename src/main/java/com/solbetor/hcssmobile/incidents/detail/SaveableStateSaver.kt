/*
 * Saves a snapshot state list as a single JSON string through the shared gson instance and ignores
 * the saver scope.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SaveableStateSaver : Function2<SaverScope, SnapshotStateList<Any?>, Any?> {
    override fun invoke(scope: SaverScope, item: SnapshotStateList<Any?>): Any? {
        return AttachmentComposables.gson.toJson(item)
    }
}
