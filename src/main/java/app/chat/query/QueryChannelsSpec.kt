/*
 * Pairs a channel filter with a channel sorter as a value key: equals and hashCode use only those
 * two, while the mutable cids set is carried along without affecting identity.
 */
package app.chat.query

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter

class QueryChannelsSpec(
    val filter: FilterObject,
    val querySort: QuerySorter<Channel>
) {
    /**
     * Left out of equals and hashCode, so two specs with different cids still compare equal and
     * hash alike.
     */
    var cids: Set<String> = emptySet()

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is QueryChannelsSpec) return false
        if (this.filter != obj.filter) return false
        if (this.querySort != obj.querySort) return false
        return true
    }

    override fun hashCode(): Int {
        return this.querySort.hashCode() + (this.filter.hashCode() * 31)
    }

    override fun toString(): String {
        return "QueryChannelsSpec(filter=" + this.filter + ", querySort=" + this.querySort + ")"
    }
}
