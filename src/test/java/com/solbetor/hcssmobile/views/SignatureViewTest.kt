package com.solbetor.hcssmobile.views

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class SignatureViewTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /** The pad of the form's signature dialog, sized as on screen. */
    private fun pad() = (bindings.SignatureBinding.inflate(LayoutInflater.from(context)).signatureView as SignatureView)
        .apply { layout(0, 0, 200, 200) }

    /** A stroke starts at the minimum width, grows by at most a tenth per point, and lifting resets it. */
    @Test
    fun strokeWidthFollowsItsLimits() {
        val pad = pad()
        assertTrue(pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        assertEquals(3.0f, pad.strokeWidth, 0f)

        // a slow move (5 px in 50 ms) aims at a wide line, but each of its two points only widens it by a tenth: 3, 3.3, 3.63
        val move = MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 15f, 10f, 0)
        move.addBatch(100, 20f, 10f, 1f, 1f, 0)
        assertTrue(pad.onTouchEvent(move))
        assertEquals(3.63f, pad.strokeWidth, 0.0001f)
        assertTrue(pad.bitmap != null)

        val up = MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 30f, 10f, 0)
        up.addBatch(200, 35f, 10f, 1f, 1f, 0)
        pad.onTouchEvent(up)
        assertEquals(3.0f, pad.strokeWidth, 0f)
    }

    /** A disabled pad takes the touch but draws nothing; clear gives a blank bitmap of the pad's size. */
    @Test
    fun disabledPadDrawsNothingAndClearResets() {
        val pad = pad()
        pad.isEnabled = false
        assertTrue(pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        assertNull(pad.bitmap)

        pad.clear()
        assertEquals(200, pad.bitmap.width)
        assertEquals(200, pad.bitmap.height)
    }
}
