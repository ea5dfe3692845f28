/*
 * Holds the paints and geometry used to draw a reaction bubble from a style. isMine, isStart and
 * bubbleWidth are mutable state that callers set first, because getBorderWidth and
 * computeBubbleOffset read them on every call. The fill and stroke paints are built eagerly at
 * construction. The border paint is built lazily.
 */
package app.chat.reactions

import Bh.b_2
import H.v_2
import android.graphics.Paint

class ReactionBubbleLayout(val viewReactionsViewStyle: b_2) {
    var isMine = false
    var isStart = false

    var bubbleWidth = 0
    val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = viewReactionsViewStyle.d
            style = Paint.Style.FILL
        }
    val secondaryFillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = viewReactionsViewStyle.c
            style = Paint.Style.FILL
        }
    val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = viewReactionsViewStyle.a
            strokeWidth = viewReactionsViewStyle.e
            style = Paint.Style.STROKE
        }

    /**
     * Built only on first access. If style.b or style.f is null at that moment, it throws
     * IllegalStateException, so read it only when both are set.
     */
    val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color =
                viewReactionsViewStyle.b
                    ?: throw IllegalStateException(
                        "You need to specify either bubbleBorderColorTheirs and bubbleBorderWidthTheirs " +
                            "to draw a border for another user reaction bubble",
                    )
            this.strokeWidth =
                viewReactionsViewStyle.f
                    ?: throw IllegalStateException(
                        "You need to specify either bubbleBorderColorTheirs and bubbleBorderWidthTheirs " +
                            "to draw a border for another user reaction bubble",
                    )
            this.style = Paint.Style.STROKE
        }
    }

    /**
     * For your own bubble this returns half of style.e. For others it returns half of style.f, or
     * 0 when b or f is null. For example, f of 4 gives 2.
     */
    fun getBorderWidth(): Float {
        val borderWidth =
            when {
                isMine -> viewReactionsViewStyle.e
                viewReactionsViewStyle.b == null -> return 0f
                else -> viewReactionsViewStyle.f ?: return 0f
            }
        return borderWidth / 2
    }

    /**
     * Example with bubbleWidth 100 and offset 10, mine and start: 100 / 2 + 10 = 60, and
     * alignBottom turns that into 100 - 60 = 40. bubbleWidth / 2 is integer division, so a width
     * of 101 also gives 50.
     */
    fun computeBubbleOffset(
        offset: Float,
        alignBottom: Boolean,
    ): Float {
        var offset = offset
        offset =
            if (isMine) {
                when {
                    isStart -> {
                        bubbleWidth / 2 + offset
                    }

                    else -> {
                        (offset + bubbleWidth) - BUBBLE_OFFSET
                    }
                }
            } else {
                when {
                    isStart -> {
                        (bubbleWidth / 2) - offset
                    }

                    else -> {
                        BUBBLE_OFFSET - offset
                    }
                }
            }

        if (alignBottom) {
            offset = bubbleWidth.toFloat() - offset
        }

        return offset
    }

    companion object {
        /**
         * Computed once from 32 through v_2.e, when the companion object is initialised.
         */
        val BUBBLE_OFFSET = v_2.e(32)
    }
}
