/*
 * Single shared function that ignores its argument and returns null.
 */
package app.ui3

object NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return null
    }
}
