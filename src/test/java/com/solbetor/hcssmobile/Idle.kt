package com.solbetor.hcssmobile

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until done() holds, letting the app's background work (Room's query
 * thread, loaders, workers) finish and deliver; gives up after about five seconds.
 */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}
