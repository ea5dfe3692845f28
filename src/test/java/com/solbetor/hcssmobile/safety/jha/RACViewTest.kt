/*
 * Builds RACView from an attribute set and checks three things. A background colour resource
 * selects the letter shown; no background gives UNKNOWN with a prompt text; setCode replaces both
 * the text and the code. The second test checks that RiskLevel.fromInt maps integers outside its
 * scale to UNKNOWN, and that getStatusFromColor gives 0 for the cloud_DC colour.
 */
package com.solbetor.hcssmobile.safety.jha

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class RACViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun racWithBackground(background: String?): RACView {
        val attrs = Robolectric.buildAttributeSet()
        // With a null argument no background attribute is added, and the test expects that view to
        // read as UNKNOWN.
        if (background != null) attrs.addAttribute(android.R.attr.background, background)
        return RACView(context, attrs.build())
    }

    @Test
    fun backgroundColourGivesTheRiskLevelAndSetCodeChangesIt() {
        assertEquals("H", racWithBackground("@color/high").text.toString())
        assertEquals("E", racWithBackground("@color/extreme").text.toString())
        val unknown = racWithBackground(null)
        assertEquals("Select\n RAC", unknown.text.toString())
        assertEquals(RACView.RiskLevel.UNKNOWN, unknown.code)

        unknown.setCode(RACView.RiskLevel.MEDIUM)
        assertEquals("M", unknown.text.toString())
        assertEquals(RACView.RiskLevel.MEDIUM, unknown.code)
    }

    @Test
    fun storedCodesOutsideTheScaleReadAsUnknown() {
        // 1 is inside the scale; -1 and 7 on either side of it both read as UNKNOWN.
        assertEquals(RACView.RiskLevel.LOW, RACView.RiskLevel.fromInt(1))
        assertEquals(RACView.RiskLevel.UNKNOWN, RACView.RiskLevel.fromInt(-1))
        assertEquals(RACView.RiskLevel.UNKNOWN, RACView.RiskLevel.fromInt(7))
        assertEquals(0, RACView.RiskLevel.getStatusFromColor(R.color.cloud_DC))
    }
}
