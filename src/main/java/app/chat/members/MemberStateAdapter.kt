/*
 * Declares an abstract contract for subclasses covering chat members, the channel, messages and
 * text styling; addMembers is the only method with a body, and it hands a whole collection to the
 * member in one call.
 */
package app.chat.members

import android.graphics.Typeface
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import loading.LoadRequest
import members.Member2
import query.FilterSpec
import query.SortSpec

abstract class MemberStateAdapter() {
    // The argument is ignored.
    constructor(flag: Int) : this()

    abstract fun updateMember(member: Member2)

    abstract fun getUsers(
        members: List<*>,
        title: String,
    ): List<*>

    abstract fun replaceMember(
        original: Member2,
        new: Member2,
    )

    abstract fun matches(filter: FilterSpec): Boolean

    abstract fun update(sort: SortSpec): Any?

    abstract val channel: Channel

    abstract fun fetchMessages(request: LoadRequest): Any?

    abstract val message: Message

    abstract val selectedMessages: Set<*>

    abstract val state: Any?

    abstract fun maxLines(maxLineCount: Int)

    abstract fun setTypeface(
        typeface: Typeface,
        isBold: Boolean,
    )

    open fun addMembers(
        member: Member2,
        collection: Collection<*>,
    ) {
        // Nothing is filtered here, so empty or duplicate elements are handled however
        // Member2.addAll handles them.
        member.addAll(collection)
    }
}
