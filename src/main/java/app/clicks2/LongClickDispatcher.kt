/*
 * Long-click listener. Kind 0 runs a lambda and consumes the event. Any other kind marks a
 * LongClickTracker as long-pressed and re-fires its view's long click. In that case the event is
 * consumed only on the listed manufacturers.
 */
package app.clicks2

import android.os.Build
import android.view.View
import app.ui.device.DeviceManufacturers
import app.ui.gestures.LongClickTracker
import java.util.Locale

class LongClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnLongClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onLongClick(v: View?): Boolean = when (kind) {
        0 -> {
            val action = target as () -> Unit
            action()
            true
        }
        else -> {
            val tracker = target as LongClickTracker
            // The flag is set before performLongClick, so code run by that call already reads
            // true.
            tracker.isLongPressed = true
            tracker.view.performLongClick()
            // consumed only when the device manufacturer contains one of the listed names
            val brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
            // Both sides are lowercased with Locale.ROOT, which makes this a case-insensitive
            // substring match. An empty names list returns false.
            DeviceManufacturers.names.any { brand.contains(it.lowercase(Locale.ROOT)) }
        }
    }
}
