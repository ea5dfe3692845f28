/*
 * Tracks whether each swipeable channel row is open or closed and moves each row's sw view to
 * match. While dragging, e shifts sw by the delta, clamped to the holder's swipe limit. On
 * release, a animates sw to the open offset or to zero, records the state, and closes any other
 * open rows. Rebinding in c restores the recorded offset without animation. The itemStates map,
 * keyed by adapter position, is the state these callbacks share; d sets layoutManager.T0 false,
 * and a and b set it back to true.
 */
package app.channels.list

import android.view.View
import chat.options.SwipeableViewHolder
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.internal.SimpleChannelListView
import io.getstream.chat.android.ui.widgets.internal.ScrollPauseLinearLayoutManager

class ChannelSwipeListener(private val listView: SimpleChannelListView,
                           private val layoutManager: ScrollPauseLinearLayoutManager) : ChannelListView.k_2 {
    private val keepOpen: Boolean = false
    /**
     * A position with no entry counts as closed, because c only checks for OpenState.
     */
    private val itemStates = mutableMapOf<Int, SwipeState>()

    /**
     * Animates the absolute x position, not a translation, over 100 ms with no start delay.
     */
    private fun animateTranslationX(v: View, xValue: Float) {
        v.run {
            animate()
                    .x(xValue)
                    .setStartDelay(0)
                    .setDuration(100)
                    .start()
        }
    }

    sealed class SwipeState {
        object OpenState : SwipeState() {
            override fun toString(): String = "Open"
        }

        object ClosedState : SwipeState() {
            override fun toString(): String = "Closed"
        }
    }

    override fun b(c: SwipeableViewHolder, adapterPosition: Int, dx: Float?, limit: Float?) {
        animateTranslationX(c.sw, 0f)
        itemStates[adapterPosition] = SwipeState.ClosedState
        layoutManager.T0 = true
    }

    override fun c(c: ChannelItemViewHolder, adapterPosition: Int) {
        c.sw.x = if (itemStates[adapterPosition] == SwipeState.OpenState)
            c.getOpenOffset()
        else
            0f
    }

    override fun d(c: SwipeableViewHolder, adapterPosition: Int, dx: Float?, limit: Float?) {
        layoutManager.T0 = false
    }

    override fun e(c: SwipeableViewHolder, adapterPosition: Int, dX: Float, dY: Float) {
        val lim = c.getSwipeLimit()
        // coerceIn takes the limit as a range. For example, x 10 plus dX -30 gives -20, which
        // stays inside -100..0, while dX -200 would clamp to -100.
        val clampedDx = (c.sw.x + dX).coerceIn(lim)
        if (c.sw.x != clampedDx) {
            c.sw.x = clampedDx
        }
        // Clears the pressed state so a dragged row does not stay highlighted.
        c.itemView.isPressed = false
    }

    override fun a(c: SwipeableViewHolder,
                   adapterPosition: Int,
                   old: Float?,
                   value: Float?) {
        val tx = if (c.isOpen)
            c.getOpenOffset()
        else
            0f
        animateTranslationX(c.sw, tx)

        itemStates[adapterPosition] = when {
            c.isOpen -> SwipeState.OpenState
            else -> SwipeState.ClosedState
        }

        // Close every other row that is still open
        if (!keepOpen && itemStates[adapterPosition] == SwipeState.OpenState) {
            // Only values of existing keys are replaced while the sequence walks the map, so the
            // map's structure is not modified during iteration.
            itemStates.asSequence()
                    .filter { it.key != adapterPosition }
                    .filter { it.value == SwipeState.OpenState }
                    .forEach { entry ->
                        itemStates[entry.key] = SwipeState.ClosedState
                        (listView.K(entry.key) as? ChannelItemViewHolder)?.run {
                            val contentItemView = itemView
                            // A row that fails both d0 checks is still marked closed but is not
                            // animated; c resets its offset from itemStates when it is bound
                            // again.
                            val notAttached = !layoutManager.d0(contentItemView, true)
                                    && !layoutManager.d0(contentItemView, false)
                            if (notAttached) {
                                return@forEach
                            }
                            animateTranslationX(sw, 0f)
                        }
                    }
        }
        layoutManager.T0 = true
    }
}
