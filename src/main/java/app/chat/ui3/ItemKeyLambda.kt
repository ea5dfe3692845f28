/*
 * Maps a list index to the key selector's result for that item.
 */
package app.chat.ui3

class ItemKeyLambda(
    val keySelector: NullInvoker,
    val items: List<Any>,
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return keySelector(items[index])
    }
}
