/*
 * Function that ignores its argument and returns null; instance is one shared object.
 */
package app.ui3

class NullInvokeLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullInvokeLambda()
    }
}
