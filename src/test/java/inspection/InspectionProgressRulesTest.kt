/*
 * Checks three small rules without a database: how InspectionRelation counts answered items, how
 * StatusButtons maps radio buttons to item statuses and back, and whether epoch milliseconds fall
 * on the current day. The helpers build a relation directly from model objects, one item per given
 * status in order, so each test chooses exactly the mix of statuses it counts.
 */
package inspection

import android.app.Application
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import app.inspections.ui.StatusButtons
import app.model3.Inspection
import app.model3.InspectionFormItem
import app.model3.InspectionItem
import app.model3.InspectionItem.ItemTypeValue
import com.solbetor.hcssmobile.R
import dates.isToday
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class InspectionProgressRulesTest {

    /**
     * The id is reused for the item, its form item and its guid, so items built from different
     * indices never collide.
     */
    private fun item(id: Long, status: ItemTypeValue) = InspectionRelation.ItemWithFormItem(
        InspectionItem(id, id, 0L, 0L, "", "", 0L, status, 0L, 1L, 0L, 0L, "guid$id", "", false),
        InspectionFormItem(id, 1L, id, 1L, "question $id", "form-item$id")
    )

    /**
     * The inspection is dated today, and its items are built from the statuses in the order given,
     * with indices 0 to n-1 as ids.
     */
    private fun relation(vararg statuses: ItemTypeValue) = InspectionRelation(
        Inspection(1L, LocalDate.now(), 1L, 0L, "guid", 0L, 0L, true),
        InspectionRelation.InspectionFormInfo(1L, "Daily check", true),
        InspectionRelation.JobInfo(1L, "100", "Main job"),
        null,
        null,
        statuses.mapIndexed { index, status -> item(index.toLong(), status) }
    )

    @Test
    fun countsOnlyAnsweredOkAndNotOkItems() {
        // Five statuses: two OK, one not OK, and not-applicable and no-selection, which belong to
        // neither count.
        val relation = relation(
            ItemTypeValue.CHECKED_OK, ItemTypeValue.CHECKED_NOT_OK, ItemTypeValue.CHECKED_OK,
            ItemTypeValue.NOT_APPLICABLE, ItemTypeValue.NO_SELECTION
        )
        assertEquals(2, relation.countOk)
        assertEquals(1, relation.countNotOk)
        // With no statuses the item list is empty, and the count must come out as zero rather than
        // fail.
        assertEquals(0, relation().countOk)
    }

    @Test
    fun statusButtonsMapButtonsToStatusesAndClearOnNoSelection() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val group = RadioGroup(context)
        // The buttons carry the layout's ids for the three choices.
        val ok = RadioButton(context).apply { id = R.id.rad_correct }
        val notOk = RadioButton(context).apply { id = R.id.rad_not_correct }
        val notApplicable = RadioButton(context).apply { id = R.id.rad_na }
        listOf(ok, notOk, notApplicable).forEach(group::addView)
        val buttons = StatusButtons(group, ok, notOk, notApplicable)

        assertEquals(ItemTypeValue.CHECKED_OK, StatusButtons.statusForButton(ok))
        assertEquals(ItemTypeValue.CHECKED_NOT_OK, StatusButtons.statusForButton(notOk))
        assertEquals(ItemTypeValue.NOT_APPLICABLE, StatusButtons.statusForButton(notApplicable))

        buttons.setStatus(ItemTypeValue.CHECKED_NOT_OK)
        assertTrue(notOk.isChecked)
        buttons.setStatus(ItemTypeValue.CHECKED_OK)
        assertTrue(ok.isChecked)
        assertFalse(notOk.isChecked)
        // -1 is what RadioGroup reports when no button is checked, so no-selection must clear the
        // group rather than leave the last choice.
        buttons.setStatus(ItemTypeValue.NO_SELECTION)
        assertEquals(-1, group.checkedRadioButtonId)
    }

    @Test
    fun onlyTimesOfTodayCountAsToday() {
        val now = System.currentTimeMillis()
        assertTrue(now.isToday())
        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, two whole days back, which lands on another
        // calendar day at any time of day.
        assertFalse((now - 2 * 24 * 60 * 60 * 1000L).isToday())
    }
}
