/*
 * Rebuilds a snapshot state list from a JSON array string, using the same gson instance that
 * SaveableStateSaver writes with.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.reflect.TypeToken

internal class JsonToMutableListConverter : Function1<String, SnapshotStateList<Any?>> {
    override fun invoke(item: String): SnapshotStateList<Any?> {
        // Because the element type is Any, elements come back as gson's generic values, such as
        // maps, strings and doubles.
        val list: MutableCollection<Any?> = AttachmentComposables.gson.fromJson(item, object : TypeToken<MutableCollection<Any?>>() {}.getType())

        val result = SnapshotStateList<Any?>()
        result.addAll(list)
        return result
    }
}
