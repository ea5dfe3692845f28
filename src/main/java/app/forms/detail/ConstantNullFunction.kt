package app.forms.detail

/** One-argument function that always returns null. */
class ConstantNullFunction : (Any?) -> Any? {
    /**
     * Ignores its argument, so every call returns null whatever it is given.
     */
    override operator fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = ConstantNullFunction()
    }
}
