package transaction

/**
 * A row of the send-all list: a date header or a transaction that can be sent.
 */
sealed class SendAllRecyclerItem(val type: Type) {

    enum class Type {
        HEADER,
        ITEM
    }

    /** The date ("yyyy-MM-dd") heading the transactions under it. */
    data class Header(val date: String) : SendAllRecyclerItem(Type.HEADER)

    data class Item(val sendableTransaction: SendableTransaction) : SendAllRecyclerItem(Type.ITEM)
}
