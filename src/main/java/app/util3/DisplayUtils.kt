/*
 * Holds static helpers that read the system display density and split a progress value, and as
 * u6.f_2 it logs any exception passed to c.
 */
package app.util3

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log

class DisplayUtils : u6.f_2 {
    companion object {
        @JvmStatic
        fun unitScale(): e2.c_2 {
            return e2.c_2(1.0f, 1.0f)
        }

        @JvmStatic
        fun splitProgress(progress: Float, display: FloatArray) {
            // Only one slot is non-zero: 0.25 gives [0.5, 0] and 0.75 gives [0, 0.5].
            if (progress <= 0.5f) {
                display[0] = 1.0f - progress * 2.0f
                display[1] = 0.0f
            } else {
                display[0] = 0.0f
                display[1] = progress * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun getDisplayMetrics2(): DisplayMetrics {
            return Resources.getSystem().displayMetrics
        }

        @JvmStatic
        fun dpToPixels(dp: Int): Int {
            return Zi.b_2.b(dpToFloat(dp))
        }

        @JvmStatic
        fun dpToFloat(dp: Int): Float {
            // Resources.getSystem() supplies the system density, not the density of any particular
            // context.
            return dp * getDisplayMetrics2().density
        }
    }

    override fun c(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }
}
