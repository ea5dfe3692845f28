package com.solbetor.hcssmobile

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Measures and lays the screen's window out at its display's size, as a phone draws it (the test
 * or its method runs under qualifiers such as w411dp-h891dp-xxhdpi).
 */
fun Activity.laidOutAtPhoneSize(): Activity = apply {
    val size = resources.displayMetrics
    window.decorView.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
    window.decorView.layout(0, 0, size.widthPixels, size.heightPixels)
}

/** Where the view stands in its window. */
fun View.boundsInWindow(): Rect {
    val at = IntArray(2).also { getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + width, at[1] + height)
}
