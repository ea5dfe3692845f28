/*
 * Parses TimeCardWarnings from JSON with the warning's own Gson and wraps each in a Flag for a
 * time-card resource. It checks that a ValidatedResult puts the first flag's description on an
 * EditText as its error. With no flags, the result clears the field's error and hides an icon
 * (GONE).
 */
package app.timecard.data

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

/** The time card shows the first warning raised on a field, hard stop or not, and none when clear. */
@RunWith(AppTestRunner::class)
class ValidationOutcomeTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * The warning goes through the same Gson mapping and server field names as a response would.
     * Only Description and IsHardStop vary between calls.
     */
    private fun warning(description: String, hardStop: Boolean): TimeCardWarning = TimeCardWarning.GsonHolder.gson.fromJson(
        """{"WarningID":"w","Description":"$description","IsHardStop":$hardStop,"Item":1,"ReviewItemType":0,
            "IsCustomized":false,"TypeOfCheck":0,"ComponentList":[]}""", TimeCardWarning::class.java)

    /**
     * An anonymous Flag tied to a time-card resource whose only varying part is the warning it
     * reports.
     */
    private fun flag(w: TimeCardWarning) = object : Flag<String>() {
        override fun getEntity() = "resource"
        override fun getEntityType() = EntityType.TIME_CARD_RESOURCE
        override fun getWarning() = w
    }

    @Test
    fun firstFlagIsShownAndNoFlagClearsTheField() {
        val field = EditText(context)
        // The first flag is not a hard stop and the second is. Seeing the first one's text shows
        // that list order, not the hard stop, picks the message.
        val outcome = ValidatedResult("resource", listOf<Flag<*>>(
            flag(warning("Exceeds the maximum hours", false)), flag(warning("Missing meter hours", true))))
        outcome.applyError(field)
        assertEquals("Exceeds the maximum hours", field.error.toString())

        // The same field is reused, so this checks that an empty result clears the error the
        // previous call set.
        ValidatedResult("resource", emptyList<Flag<*>>()).applyError(field)
        assertNull(field.error)

        val icon = AppCompatImageView(context)
        ValidatedResult("resource", emptyList<Flag<*>>()).applyIcon(icon)
        assertEquals(android.view.View.GONE, icon.visibility)
    }
}
