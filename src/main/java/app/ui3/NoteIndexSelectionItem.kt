package app.ui3

import app.model3.NoteIndexPhrases

data class NoteIndexSelectionItem(
    val noteIndex: NoteIndexPhrases,
    val children: List<NoteIndexSelectionItem>,
) {

    /**
     * A term matches this item or any descendant, so a parent stays listed when only a child
     * matches.
     */
    fun matches(term: String): Boolean {
        if (noteIndex.code.contains(term, true)) return true
        if (noteIndex.description.contains(term, true)) return true
        return children.any { it.matches(term) }
    }

    object TreeBuilder {
        /**
         * Returns the direct children of noteIndex, each with its subtree. parentGUID links must
         * form no cycle, or the recursion never ends.
         */
        fun buildTree(
            noteIndex: NoteIndexPhrases,
            noteIndices: List<NoteIndexPhrases>,
        ): ArrayList<NoteIndexSelectionItem> {
            return noteIndices.filter {
                it.parentGUID == noteIndex.guid
            }.mapTo(arrayListOf()) {
                NoteIndexSelectionItem(it, buildTree(it, noteIndices))
            }
        }
    }
}
