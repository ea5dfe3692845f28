/*
 * Holds view-tree and numeric helpers: releasing every listener stored on a view and its
 * descendants, clamping, unsigned long conversion and hash spreading, plus a value supplier.
 */
package app.view

import android.view.View
import androidx.core.view.allViews
import app.measurement2.ValueSupplier
import app.pooling.ViewTagHolder
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import com.solbetor.hcssmobile.R

class ViewCallbacks : ValueSupplier {
    override fun zza(): Any? = (A4_2.s.get() as D4_2).G0()

    companion object {
        /** Releases the listeners of the view and of all its descendants, last added first. */
        @JvmStatic
        fun invokeCallbacks(view: View) {
            for (child in view.allViews) {
                // Views with no holder yet get an empty one attached as a side effect of the walk.
                child.listenerHolder().apply {
                    for (i in listeners.indices.reversed()) listeners[i].onRelease()
                }
            }
        }

        @JvmStatic
        fun Float.clampFloat(min: Float, max: Float): Float = when {
            this < min -> min
            this > max -> max
            else -> this
        }

        @JvmStatic
        fun Int.clampInt(min: Int, max: Int): Int = when {
            this < min -> min
            this > max -> max
            else -> this
        }

        /** Converts the value, read as an unsigned number, to a double. */
        @JvmStatic
        val Long.longToDouble: Double
            get() = (this and 2047).toDouble() + (this ushr 11).toDouble() * 2048

        @JvmStatic
        fun UnsupportedOperationException(): Nothing {
            throw java.lang.UnsupportedOperationException()
        }

        /** Spreads the hash code of the value; null hashes as 0. */
        @JvmStatic
        val Any?.smearHash: Int
            get() = (hashCode() * -0x3361d2af).rotateLeft(15) * 0x1b873593

        // Later calls on the same view return the same holder; a tag of another type under that id
        // throws ClassCastException.
        @JvmStatic
        fun View.listenerHolder(): ViewTagHolder = getTag(R.id.scroll_component_view_tag) as ViewTagHolder?
            ?: ViewTagHolder().also {
                setTag(R.id.scroll_component_view_tag, it)
            }
    }
}
