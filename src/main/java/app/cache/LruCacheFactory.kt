package app.cache

import androidx.collection.u_2

/** Supplies a new [u_2] sized for 300 entries. */
class LruCacheFactory : Function0<u_2<Any, Any>> {
    /**
     * Each call builds a new u_2, so callers never share one.
     */
    override fun invoke(): u_2<Any, Any> = u_2(300)
    companion object {
        @JvmField
        val instance = LruCacheFactory()
    }
}
