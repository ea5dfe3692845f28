/*
 * Forwards confirmed single taps and double taps from a GestureDetector to optional handlers,
 * passing along the triggering MotionEvent.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.chat.ui2.TapHandler
import app.imageviewer2.TouchToggleHandler

class TapGestureListener(
  val onSingleTap: TapHandler?,
  val onDoubleTap: TouchToggleHandler?,
) : GestureDetector.SimpleOnGestureListener() {

  override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
    onSingleTap?.invoke(event)
    // Returning false reports the tap as not consumed, and a null handler is just skipped.
    return false
  }

  override fun onDoubleTap(event: MotionEvent): Boolean {
    onDoubleTap?.invoke(event)
    return false
  }
}
