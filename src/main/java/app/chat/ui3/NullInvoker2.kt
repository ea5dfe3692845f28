/*
 * Provides a one-argument function that returns null for any input.
 */
package app.chat.ui3

public object NullInvoker2 : kotlin.jvm.functions.Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = null
}
