/*
 * Adds and paints gaps below rows of the form detail list, based on the view type of the row that
 * follows. getItemOffsets reserves the space and onDraw fills it using the same rule, so the two
 * must stay in agreement. A row followed by a section row, and the last row, get a rowSpacing gap
 * with a divider line at its top and bottom. A section row followed by a non-section row gets a
 * sectionSpacing band filled with the section colour and edged on the top, left and right. No
 * other row gets a gap.
 */
package com.solbetor.hcssmobile.forms.detail

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R
import app.filemanager.dpToPx

class FormDetailSectionDecoration(activity: FormDetailActivity) : RecyclerView.ItemDecoration() {
    /**
     * Gap of 12 dp under a row that comes before a section or ends the list.
     */
    private val rowSpacing = activity.dpToPx(12)
    /**
     * Band of 20 dp under a section row whose next row is not a section.
     */
    private val sectionSpacing = activity.dpToPx(20)
    private val linePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = androidx.core.content.ContextCompat.getColor(
                activity,
                R.color.table_divider_color
            )
            style = Paint.Style.FILL_AND_STROKE
        }
    private val sectionPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = androidx.core.content.ContextCompat.getColor(
                activity,
                R.color.list_section_background
            )
            style = Paint.Style.FILL_AND_STROKE
        }
    /**
     * Divider thickness. With 1 dp lines in a 12 dp gap, the two lines cover 0–1 dp and 11–12 dp,
     * so each must stay under half of rowSpacing or they overlap.
     */
    private val lineHeight = activity.dpToPx(1)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val type = adapter.getItemViewType(position)
        // Comparing position + 1 with itemCount gives the last row a null next type.
        val nextType = if (position + 1 != adapter.itemCount) {
            adapter.getItemViewType(position + 1)
        } else {
            null
        }
        when (nextType) {
            // The last row and any row just before a section get the same gap; for example,
            // position 4 of 5 items has a null next type and gets 12 dp.
            null, AttachmentList.Kind.SECTION.ordinal -> {
                outRect.bottom = rowSpacing
            }
            else -> {
                // Two sections in a row: the first one falls into the branch above and gets
                // rowSpacing, not sectionSpacing.
                if (type == AttachmentList.Kind.SECTION.ordinal) {
                    outRect.bottom = sectionSpacing
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // ItemDecoration.onDraw paints before the children, so these shapes sit beneath the item
        // views and show only in the reserved gaps.
        val adapter = parent.adapter ?: return
        parent.children.forEach {
            val position = parent.getChildAdapterPosition(it)
            if (position == RecyclerView.NO_POSITION) {
                // This return skips only the unpositioned child; later children are still drawn
                // in this pass.
                return@forEach
            }
            val type = adapter.getItemViewType(position)
            val nextType = if (position + 1 != adapter.itemCount) {
                adapter.getItemViewType(position + 1)
            } else {
                null
            }
            when (nextType) {
                null, AttachmentList.Kind.SECTION.ordinal -> {
                    // Top divider of the row gap; the next rectangle is its bottom divider.
                    canvas.drawRect(
                        it.left.toFloat(),
                        it.bottom.toFloat(),
                        it.right.toFloat(),
                        (it.bottom + lineHeight).toFloat(),
                        linePaint
                    )
                    canvas.drawRect(
                        it.left.toFloat(), (it.bottom + rowSpacing - lineHeight).toFloat(),
                        it.right.toFloat(), (it.bottom + rowSpacing).toFloat(), linePaint
                    )
                }
                else -> {
                    if (type == AttachmentList.Kind.SECTION.ordinal) {
                        // The band is filled first so the three edge lines drawn after it stay
                        // visible on top.
                        canvas.drawRect(
                            it.left.toFloat(), it.bottom.toFloat(),
                            it.right.toFloat(),
                            (it.bottom + sectionSpacing).toFloat(), sectionPaint
                        )
                        canvas.drawRect(
                            it.left.toFloat(),
                            it.bottom.toFloat(),
                            it.right.toFloat(),
                            (it.bottom + lineHeight).toFloat(),
                            linePaint
                        )
                        // Left edge of the band; the next rectangle draws the matching right edge.
                        canvas.drawRect(
                            it.left.toFloat(), it.bottom.toFloat(),
                            (it.left + lineHeight).toFloat(),
                            (it.bottom + sectionSpacing).toFloat(), linePaint
                        )
                        canvas.drawRect(
                            (it.right - lineHeight).toFloat(),
                            it.bottom.toFloat(),
                            it.right.toFloat(),
                            (it.bottom + sectionSpacing).toFloat(),
                            linePaint
                        )
                    }
                }
            }
        }
    }
}
