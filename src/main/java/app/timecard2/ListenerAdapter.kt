package app.timecard2

/**
 * Hands each value on to the TimeCardCallback that owner holds.
 */
class ListenerAdapter(
    private val owner: Any?,
): io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(p0: Any) {
        (owner as TimeCardCallback).invoke(p0)
    }
}
