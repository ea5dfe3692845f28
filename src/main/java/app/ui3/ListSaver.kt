/*
 * Flattens a list of strings into one comma-joined string for saving state.
 */
package app.ui3

import androidx.compose.runtime.saveable.SaverScope

val ListSaver: SaverScope.(List<String>) -> Any = { list ->
	list.joinToString(",") { it }
}
