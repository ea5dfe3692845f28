package com.solbetor.hcssmobile

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/** A phone's screen (411 × 891 dp) for a test's or a method's @Config qualifiers. */
const val PHONE = "w411dp-h891dp-xxhdpi"

/** Lays a window's views out at the screen's size, as the phone does. */
fun layOut(root: View) {
    val metrics = root.resources.displayMetrics
    root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/** Where the view shows on the screen; empty when none of it shows. */
fun shown(view: View): Rect = Rect().also { if (!view.getGlobalVisibleRect(it)) it.setEmpty() }

/** A finger's tap on the middle of what shows of the view, handed to its window as the screen hands it. */
fun tap(root: View, view: View) {
    val at = shown(view)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at.exactCenterX(), at.exactCenterY(), 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays the screen's window out at its display's size (layOut), as a phone draws it. */
fun Activity.laidOutAtPhoneSize(): Activity = apply { layOut(window.decorView) }

/** Where the view stands in its window. */
fun View.boundsInWindow(): Rect {
    val at = IntArray(2).also { getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + width, at[1] + height)
}
