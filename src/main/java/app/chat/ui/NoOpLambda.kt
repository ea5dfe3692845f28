package app.chat.ui

// Content type of list items: always none.
object NoOpLambda : (Any?) -> Any? {
    /**
     * Ignores its argument; passed as first to ComposeLambda of kind 0.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
