/*
 * Fills a lazy list with note groups filtered by the search text, where each matching group gets a
 * header slot followed by its visible children. The text, the selection mode and the selected
 * indices are snapshot state that is read while the list is built.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.NoteIndexPhrases

class NoteListBuilder(
    private val text: MutableState<String>,
    private val selectionMode: MutableState<Boolean>,
    private val onNoteClick: (NoteIndexPhrases, NoteIndexViewModel) -> Unit,
    private val selectedIndices: SnapshotStateList<NoteIndexPhrases>,
    private val all: ArrayList<NoteIndexSelectionItem>,
    private val allItems :List<NoteIndexSelectionItem>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
                        // Only groups that match the text themselves appear, even if some of their
                        // children would match.
                        val groups = all.filter { it.matches(text.value) }
                        groups.forEach { parent ->
                            val allChildren = parent.children
                            // A header slot is added even when the group has no children;
                            // GroupHeaderItem then draws nothing there.
                            listScope.item {
                                GroupHeaderItem(parent, selectedIndices, selectionMode)
                            }
                            // Children of a selected group are all shown; otherwise only matching ones.
                            val children =
                                allChildren.filter {
                                    if (selectedIndices.contains(parent.noteIndex)) true else it.matches(
                                        text.value
                                    )
                                }
                            // Keys are null, so items are identified by position, and NullLambda
                            // makes every content type null.
                            listScope.items(
                                count = children.size,
                                itemContent = SelectionItemContent(
                                    children,
                                    allItems,
                                    onNoteClick
                                ),
                                key = null,
                                contentType =
                                ItemIndexGetter(NullLambda.NULL_RESULT, children, 0)
                            )
                        }

                    }
}
