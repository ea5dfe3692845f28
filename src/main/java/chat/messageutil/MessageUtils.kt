/*
 * Groups message checks, a two-pass weighted measuring routine and a ByteBuffer-to-file writer in
 * one singleton. isShortTextWithoutReply builds on isShortText, and both the short and blank
 * checks first require ai.a_2.a to accept the message. arrangeWeighted measures fixed children
 * against the space still free, then lets weighted children share what remains, sizes the cross
 * axis from the results, and passes sizes and positions through measurer.g and measurer.a. It
 * writes into the caller's placeables array, so slots already non-null are reused instead of
 * measured again.
 */
package chat.messageutil

import B1.M_2
import B1.O_2
import B1.Q_2
import B1.k0_2
import I4.d_2
import I4.h_2
import android.util.Log
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.C5_2
import io.getstream.chat.android.models.Message
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import app.measurement2.I_2
import v0.V_2
import v0.W_2

/**
 * Message checks, weighted measuring and the ByteBuffer encoder.
 */
object MessageUtils : d_2<Any>, I_2<Any> {
    /**
     * Adds only replyTo == null on top of isShortText, so a short reply does not count.
     */
    val Message.isShortTextWithoutReply: Boolean
        get() = (isShortText && replyTo == null)

    /**
     * Holds when ai.a_2.a accepts the message and mk.w_2.q, applied to nk.h_2.b of the text,
     * returns 3 or less.
     */
    val Message.isShortText: Boolean
        get() = ai.a_2.a(this) && mk.w_2.q(nk.h_2.b(ai.a_2.a, text)) <= 3

    val Message.isBlankText: Boolean
        get() {
            // Nothing may be left once the first match of the shared pattern is removed.
            return ai.a_2.a(this) && ai.a_2.a.f.matcher(text).replaceFirst("").isEmpty()
        }

    /**
     * True as soon as Zh.a_2.d accepts one attachment; a message with no attachments gives false.
     */
    fun Message.hasSupportedAttachment(): Boolean {
        return attachments.any {
            Zh.a_2.d(/* attachment = */ it)
        }
    }

    /**
     * Requires measurables and placeables to hold at least itemCount entries; mainAxisMax of
     * Int.MAX_VALUE marks an unbounded main axis, and on return every placeables slot below
     * itemCount is non-null.
     */
    fun arrangeWeighted(
        measurer: V_2,
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        arrangementSpacingPx: Int,
        layoutDirection: Q_2,
        measurables: List<M_2>,
        placeables: Array<k0_2?>,
        itemCount: Int,
    ): O_2 {
        val arrangementSpacingPx0 = arrangementSpacingPx.toLong()
        var weightChildrenCount = 0
        var crossAxisMax0 = 0
        // Keeps only the spacing added after the latest fixed child, so it can be taken back when
        // no weighted child follows.
        var arrangementSpacingPx1 = 0
        var fixedSpace = 0
        var totalWeight = 0f
        // Per-child main extent, filled by both passes and later handed to measurer.g.
        val mainAxisSizes = IntArray(itemCount)
        var hasCrossAxisAlignment = false
        for (i in 0 until itemCount) {
            val measurable = measurables[i]
            val childData = M4.b_2.f(measurable)
            val weight = M4.b_2.g(childData)
            // One child whose data has a c of type v0.x_2.a_2 is enough to turn on the
            // alignment-line scan after measuring.
            hasCrossAxisAlignment = hasCrossAxisAlignment || childData?.c is v0.x_2.a_2
            if (weight > 0f) {
                totalWeight += weight
                ++weightChildrenCount
            } else {
                val remainingAxis = mainAxisMax - fixedSpace
                // Fixed children get a max size equal to the space still free, clamped to 0 once
                // fixedSpace passes mainAxisMax, or left unbounded when mainAxisMax is
                // Int.MAX_VALUE.
                val placeable = placeables[i] ?: measurable.J(
                    measurer.c(/* minSize = */ 0,
                        /* maxSize = */ if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remainingAxis < 0) 0 else remainingAxis,
                        /* crossAxisMax = */ crossAxisMax,
                        /* forcePositive = */ false)
                )
                val mainAxisSize = measurer.i(placeable)
                mainAxisSizes[i] = mainAxisSize
                val remainingAfterMeasure = remainingAxis - mainAxisSize
                // Spacing is capped by what is left after this child: mainAxisMax 100, fixedSpace
                // 90 and a child of 8 leave 2, so a spacing of 16 counts as 2.
                val spacing = minOf(arrangementSpacingPx, if (remainingAfterMeasure < 0) 0 else remainingAfterMeasure)
                arrangementSpacingPx1 = spacing
                fixedSpace += mainAxisSize + spacing
                val crossAxisSize = measurer.f(placeable)
                crossAxisMax0 = maxOf(crossAxisMax0, crossAxisSize)
                placeables[i] = placeable
            }
        }
        val usedWeight: Int
        if (weightChildrenCount == 0) {
            usedWeight = 0
            // With only fixed children, the spacing recorded after the last one trails nothing and
            // is removed.
            fixedSpace -= arrangementSpacingPx1
        } else {
            // An unbounded main axis falls back to mainAxisMin as the space to fill.
            val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
            // One gap per pair of weighted children, so a single weighted child adds no spacing.
            val arrangementSpacingTotal = arrangementSpacingPx0 * (weightChildrenCount - 1)
            val remainingToTarget = dj.i_2.u(targetSpace - fixedSpace - arrangementSpacingTotal, 0L)
            val weightUnitSpace = remainingToTarget / totalWeight
            var remainder = remainingToTarget
            // This pass only finds how much rounding each share loses or overshoots; children of
            // weight 0 subtract nothing.
            for (i in 0 until itemCount) {
                val weight = M4.b_2.g(M4.b_2.f(measurables.get(i)))
                val weightedSize = weightUnitSpace * weight
                try {
                    // With 100 left and three weights of 1, each share is 33.33 and rounds to 33,
                    // leaving remainder 1.
                    remainder -= Math.round(weightedSize).toLong()
                } catch (e: IllegalArgumentException) {
                    // Rethrows with every intermediate value in the message and the original
                    // exception as cause.
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. " + "Please help us by adding your experiences to the bug link provided. " + "Thank you for helping us improve Compose. " + "https://issuetracker.google.com/issues/297974033 " + "mainAxisMax $mainAxisMax" + "mainAxisMin $mainAxisMin" + "targetSpace $targetSpace" + "arrangementSpacingPx $arrangementSpacingPx0" + "weightChildrenCount $weightChildrenCount" + "fixedSpace $fixedSpace" + "arrangementSpacingTotal $arrangementSpacingTotal" + "remainingToTarget $remainingToTarget" + "totalWeight $totalWeight" + "weightUnitSpace $weightUnitSpace" + "itemWeight $weight" + "weightedSize $weightedSize"
                    ).initCause(e)
                }
            }
            var remainder0 = remainder
            var usedWeight0 = 0
            for (i in 0 until itemCount) {
                // Only slots the first pass left null are measured here, and those belong to
                // weighted children.
                if (placeables[i] == null) {
                    val child = measurables[i]
                    val childData = M4.b_2.f(child)
                    val weight = M4.b_2.g(childData)
                    // A null slot with weight 0 or less means a fixed child was skipped; error
                    // throws IllegalStateException.
                    if (!(weight > 0f)) error(message = "All weights <= 0 should have placeables")
                    // Each child takes one unit of the remainder toward zero: with remainder 1 the
                    // first child gets 34 and the others 33, totalling 100, while a negative
                    // remainder removes a unit instead.
                    val remainderUnit = java.lang.Long.signum(remainder0)
                    remainder0 -= remainderUnit
                    val weightedSize = weightUnitSpace * weight
                    // Clamped at 0 so a unit taken away cannot make a zero share negative.
                    val remainFrom = maxOf(0, Math.round(weightedSize) + remainderUnit)
                    // Minimum equals the share when childData is null or its b is true, otherwise
                    // 0 so the child may come out smaller; the maximum is always the share.
                    val constraints = try {
                        measurer.c(
                            /* minSize = */ if (childData?.b != false && remainFrom != Int.MAX_VALUE) remainFrom else 0,
                            /* maxSize = */ remainFrom,
                            /* crossAxisMax = */ crossAxisMax,
                            /* forcePositive = */ true
                        )
                    } catch (e: IllegalArgumentException) {
                        throw IllegalArgumentException(
                            "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. " + "Please help us by adding your experiences to the bug link provided. " + "Thank you for helping us improve Compose. " + "https://issuetracker.google.com/issues/300280216 " + "mainAxisMax $mainAxisMax" + "mainAxisMin $mainAxisMin" + "targetSpace $targetSpace" + "arrangementSpacingPx $arrangementSpacingPx0" + "weightChildrenCount $weightChildrenCount" + "fixedSpace $fixedSpace" + "arrangementSpacingTotal $arrangementSpacingTotal" + "remainingToTarget $remainingToTarget" + "totalWeight $totalWeight" + "weightUnitSpace $weightUnitSpace" + "weight $weight" + "weightedSize $weightedSize" + "crossAxisDesiredSize null" + "remainderUnit $remainderUnit" + "childMainAxisSize $remainFrom"
                        ).initCause(e)
                    }
                    // Measured sizes, not requested shares, feed usedWeight0 and the cross-axis
                    // maximum.
                    val resultSummary = child.J(constraints)
                    val mainAxisSize = measurer.i(resultSummary)
                    mainAxisSizes[i] = mainAxisSize
                    usedWeight0 += mainAxisSize
                    crossAxisMax0 = maxOf(crossAxisMax0, measurer.f(resultSummary))
                    placeables[i] = resultSummary
                }
            }
            // Weighted sizes plus their gaps, passed to dj.i_2.y with 0 and the space left after
            // fixed children.
            usedWeight = dj.i_2.y(
                (usedWeight0 + arrangementSpacingTotal).toInt(),
                0,
                mainAxisMax - fixedSpace,
            )
        }
        var beforeCrossAxisAlignmentLine = 0
        var afterCrossAxisAlignmentLine = 0
        if (hasCrossAxisAlignment) {
            for (i in 0 until itemCount) {
                val placeable = placeables[i]!!
                // Only a placeable whose f() is a W_2 with non-null c contributes an alignment
                // value; others leave both lines untouched.
                val parentCross = (placeable.f() as? W_2)?.c
                val align = parentCross?.b(placeable)
                if (align != null) {
                    val mainAxisSize = measurer.f(placeable)
                    // An alignment value of Int.MIN_VALUE counts as none.
                    beforeCrossAxisAlignmentLine = maxOf(if (align != Int.MIN_VALUE) align else 0, beforeCrossAxisAlignmentLine)
                    // Tracks the largest extent on each side of the line: align 10 on a child
                    // whose measurer.f value is 30 gives 10 before and 20 after.
                    afterCrossAxisAlignmentLine = maxOf(
                        mainAxisSize - (if (align != Int.MIN_VALUE) align else mainAxisSize),
                        afterCrossAxisAlignmentLine,
                    )
                }
            }
        }
        // Largest of the widest child on the cross axis, crossAxisMin, and the combined extent
        // around the alignment line.
        val crossAxisSize = maxOf(
            crossAxisMax0,
            maxOf(crossAxisMin, afterCrossAxisAlignmentLine + beforeCrossAxisAlignmentLine)
        )
        // Main size never drops below mainAxisMin or 0.
        val mainAxisSize = maxOf(maxOf(0, usedWeight + fixedSpace), mainAxisMin)
        val outPosition = IntArray(itemCount)
        for (i in 0 until itemCount) outPosition[i] = 0
        measurer.g(
            mainAxisSize,
            mainAxisSizes,
            outPosition,
            layoutDirection
        )
        // beforeCrossAxisAlignmentLine goes in the mainBefore slot and stays 0 when no alignment
        // was found.
        return measurer.a(
            /* placeables = */ placeables,
            /* layoutDirection = */ layoutDirection,
            /* mainBefore = */ beforeCrossAxisAlignmentLine,
            /* outPosition = */ outPosition,
            /* mainSize = */ mainAxisSize,
            /* crossSize = */ crossAxisSize
        )
    }

    /**
     * Throws ClassCastException if C5_2.s.get() does not return a B5_2.
     */
    override fun zza(): Any = (C5_2.s.get() as B5_2).zza()

    /**
     * Writes the buffer to the file; returns false when an IOException occurs.
     */
    override fun b(data: Any, file: File, options: h_2): Boolean {
        // Only IOException is caught; data that is not a ByteBuffer throws ClassCastException to
        // the caller.
        try {
            e5.a_2.d(
                /* buffer = */ (data as ByteBuffer),
                /* file = */ file
            )
        } catch (e: IOException) {
            // Logs only when the ByteBufferEncoder tag is enabled at DEBUG, but returns false
            // either way.
            if (Log.isLoggable(
                    /* tag = */ "ByteBufferEncoder",
                    /* level = */ Log.DEBUG,
                )
            ) {
                Log.d(
                    /* tag = */ "ByteBufferEncoder",
                    /* msg = */ "Failed to write data",
                    /* tr = */ e,
                )
            }
            return false
        }
        return true
    }
}
