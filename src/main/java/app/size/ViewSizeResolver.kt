/*
 * Supplies a view and a flag saying whether its padding is subtracted to the ViewSizeProvider
 * contract; no size logic is defined here.
 */
package app.size

import android.view.View

/** A [SizeResolver] which uses [view] to determine the size. */
internal class ViewSizeResolver<T : View>(
    override val view: T,
    private val subtractPadding: Boolean
) : ViewSizeProvider<T> {

    override fun isSubtractingPadding(): Boolean = subtractPadding

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    /**
     * Two resolvers are equal when they wrap equal views with the same padding flag, which matches
     * how hashCode combines the two values.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }
}
