/*
 * Draws a clickable date cell: a calendar icon with the day of the month inside it and two lines
 * of text to its right. DateCell works out the font sizes from the cell height and picks the text:
 * a relative label from string resources for yesterday, today and tomorrow, or the day-of-week
 * name with the month and year otherwise. It hands four children to DateCellLayout, which measures
 * them by their place in the list, so the order in the content block and NUM_CHILDREN must stay in
 * step. The cell height comes from Modifier.height(size), and the layout takes that as its own
 * height.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Must equal the number of children emitted in DateCell's content, since DateCellLayout checks it
 * before reading measurables 0 to 3.
 */
private const val NUM_CHILDREN = 4

@Composable
fun DateCell(
    date: LocalDate,
    size: Dp,
    onClick: () -> Unit,
) {
    // Read on each composition from the system clock and zone, and the three relative labels below
    // are chosen by comparing against it.
    val today = LocalDate.now()

    val density = LocalDensity.current
    // The day number font is 40% of the cell height taken as sp: size 48.dp at font scale 1 gives
    // 48.sp and a 19.2.sp day number.
    val fullTextSize = with(density) { size.toSp() }
    val dayNumberTextSize = fullTextSize * 0.4f

    // Both text sizes start from the height less 4.dp: with size 48.dp that is 44 × 0.75 = 33 and
    // 44 × 0.33 ≈ 14.5 before the dp-to-sp step. dayTextSize styles the upper line beside the icon
    // and dowMonthTextSize the lower one.
    val dayTextSize = with(density) { ((size - 4.dp) * 0.75f).toSp() }
    val dowMonthTextSize = with(density) { ((size - 4.dp) * 0.33f).toSp() }

    val colors = MaterialTheme.colorScheme
    Layout(
        modifier = Modifier
            .height(size)
            .clickable { onClick() }
            .semantics(
                mergeDescendants = false
            ) {},
        measurePolicy = DateCellLayout,
        content = {
            Icon(
                painter = rememberVectorPainter(Icons.Filled.CalendarToday),
                contentDescription = null,
                modifier = Modifier.size(size).aspectRatio(1f),
                tint = colors.tertiary,
            )
            // Day number, centered inside the calendar icon
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = colors.secondary,
                    fontSize = dayNumberTextSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            Text(
                text = when {
                    // For today, yesterday and tomorrow the upper line is an upper-cased string
                    // resource, and the lower line then shows the weekday name and the first three
                    // letters of the month, so the weekday stays visible. Any other date shows its
                    // all-capitals day-of-week enum name above the month name and year.
                    date.equals(today) -> stringResource(2132019824).uppercase()
                    date.equals(today.minusDays(1L)) -> stringResource(2132020244).uppercase()
                    date.equals(today.plusDays(1L)) -> stringResource(2132019826).uppercase()
                    else -> date.dayOfWeek.name
                },
                color = colors.primary,
                fontSize = dayTextSize,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = if (!date.equals(today) && !date.equals(today.minusDays(1L)) && !date.equals(today.plusDays(1L))) {
                    "${date.month.name} ${date.year}"
                } else {
                    "${date.dayOfWeek.name}, ${date.month.name.take(3)}"
                },
                fontSize = dowMonthTextSize,
                fontWeight = FontWeight.Normal,
            )
        },
    )
}

// Places the calendar icon with the day number inside it, and the two text lines beside it.
object DateCellLayout : MeasurePolicy {
    /**
     * Children are read by index: 0 is the icon, 1 the Box holding the day number, 2 the upper
     * text and 3 the lower text.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Throws IllegalStateException when the child count differs, before any index is read.
        check(
            measurables.size == NUM_CHILDREN
        ) { "Check failed." }

        // The icon takes the incoming constraints, and its measured size sets the frame for the
        // other children.
        val calendar = measurables[0].measure(
            constraints = constraints
        )

        // The day number box gets a fixed height of 54% of the icon height and a width of at most
        // 67% of it. A 48 px icon gives 26 px high and up to 32 px wide. Since the Box fills its
        // max size, it takes that whole area and centers the number in it.
        val dayText = measurables[1].measure(
            constraints = constraints.copy(
                minWidth = 0,
                minHeight = (calendar.height * 0.54).roundToInt(),
                maxHeight = (calendar.height * 0.54).roundToInt(),
                maxWidth = (calendar.height * 0.67).roundToInt(),
            )
        )

        // The text lines drop the minimum constraints, so they can be narrower and shorter than
        // the cell.
        val dowText = measurables[2].measure(
            constraints = constraints.copy(
                minWidth = 0,
                minHeight = 0,
            )
        )

        val monthText = measurables[3].measure(
            constraints = constraints.copy(
                minWidth = 0,
                minHeight = 0,
            )
        )

        // Distance from the lower text's top to its last baseline, used to put that baseline on
        // the icon's bottom edge.
        val baseline = monthText[LastBaseline]
        // The icon width plus the wider of the two text lines plus an 8.dp gap.
        val width =
            calendar.width + maxOf(dowText.width, monthText.width) + 8.dp.roundToPx()
        // Taken from the incoming max height, which height(size) in DateCell fixes to the cell
        // size.
        val height = constraints.maxHeight
        val textX = calendar.width + 8.dp.roundToPx()
        return layout(
            width,
            height,
        ) {
            calendar.place(0, 0)
            // Centered across the icon and pushed to its bottom: a 48 px icon and a 32 × 26 box
            // give x 8, y 22.
            dayText.place(
                x = (calendar.width - dayText.width) / 2,
                y = calendar.height - dayText.height,
            )
            // Ends exactly where the lower text begins, so the two lines stack with no gap.
            dowText.place(
                x = textX,
                y = calendar.height - baseline - dowText.height,
            )
            // Top at icon height minus baseline, so this line's baseline lines up with the icon's
            // bottom.
            monthText.place(
                x = textX,
                y = calendar.height - baseline,
            )
        }
    }
}
