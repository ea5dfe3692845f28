/*
 * SizeResolver that always returns the size it was built with; equality and hashing follow that
 * size.
 */
package app.size

internal class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun size(): Size = size

    override fun hashCode(): Int = size.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is FixedSizeResolver && size == other.size
}
