/*
 * Callback whose action depends on kind. Kind 0 is the completion handler from observeSource: it
 * ignores the completion cause and removes the stored source from the LiveDataList. Any other kind
 * reads a CrashlyticsCore value and writes a packed size and a scroll offset into two
 * MutableStates.
 */
package chat.ui.utils

import app.util2.LiveDataList
import app.util2.LiveValue
import geometry.ScrollEvent
import layout.CrashlyticsCore
import layout.PositionUtils
import runtime.MutableState
import units.PackedSize

class StateUpdateLambda(
    private val kind: Int,
    private val stateHolder: Any?,
    private val sizeHolder: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Throwable?;
                (stateHolder as LiveDataList<Any?>).removeSource(sizeHolder as LiveValue<*>);
            }
            else -> {
                value as CrashlyticsCore;
                val firebaseUser = value.getParent()
                // With no parent, the packed size is 0L, so stateHolder receives PackedSize(0L).
                val bitmask = if (firebaseUser != null) SizeUtils.toPackedSize(firebaseUser.getSize()) else 0L
                val permissions = PackedSize(bitmask)
                (stateHolder as MutableState<Any?>).setValue(permissions);
                (sizeHolder as MutableState<Any?>).setValue(ScrollEvent(PositionUtils.rootOf(value).getOffset()));
            }
        }
    }
}
