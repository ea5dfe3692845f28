package transaction

import app.timecard.CyroLiaInfo

/**
 * A row of the view-issues list: a time card date header or a time card with issues.
 */
sealed class ViewIssuesRecyclerItem(val type: Type) {

    enum class Type {
        HEADER,
        ITEM
    }

    /** The time card date heading the issues under it. */
    data class Header(val date: String) : ViewIssuesRecyclerItem(Type.HEADER)

    data class Item(val cyroLiaInfo: CyroLiaInfo) : ViewIssuesRecyclerItem(Type.ITEM)
}
