package com.solbetor.hcssmobile.incidents.detail

/**
 * Adapts a null-result function as a list-item function.
 *
 * Looks up the item at the given index and applies [nullFunction] to it.
 */
class ListItemNullFunction(
    private val nullFunction: NullResultFunction,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The index arrives untyped; a non-Number throws ClassCastException, and an out-of-range
        // index throws IndexOutOfBoundsException.
        val index = (p1 as Number).toInt()
        return nullFunction(items[index])
    }
}
