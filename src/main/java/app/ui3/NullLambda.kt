package app.ui3

// Content type used for every list item: none.
class NullLambda() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object{
        /**
         * One shared instance, so the same function is always passed.
         */
        val NULL_RESULT: NullLambda = NullLambda()
    }
}
