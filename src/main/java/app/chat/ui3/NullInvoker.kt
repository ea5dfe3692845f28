/*
 * A function that ignores its argument and always returns null.
 */
package app.chat.ui3

class NullInvoker : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullInvoker()
    }
}
