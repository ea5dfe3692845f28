/*
 * A function object that ignores its Context and returns an empty list.
 */
package app.datastore

import android.content.Context

object ContextCallback : (Context) -> List<Nothing> {
    override operator fun invoke(p1: Context): List<Nothing> = emptyList()
}
