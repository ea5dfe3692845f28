/*
 * Returns null for every item whatever its reader value; the two shared instances differ only in
 * that value.
 */
package com.solbetor.hcssmobile.incidents.detail

class PlaceholderLambda(
    private val reader: Int,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? =
        when (this.reader) {
            0 -> null
            else -> null
        }

    companion object {
        @JvmField
        val zeroArg: PlaceholderLambda = PlaceholderLambda(0)

        @JvmField
        val oneArg: PlaceholderLambda = PlaceholderLambda(1)
    }
}
