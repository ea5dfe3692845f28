package app.listeners3

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Runnable that branches on mode. The expected type of extra depends on mode: JobHourResponse,
 * F.E0, a0.c, or an o7.b future.
 */
class DeferredTask(
    val mode: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val fragment = target as HoursReportFragment
                val body = extra as JobHourResponse

                val adapter = fragment.adapter
                adapter.report = body
                adapter.refresh()

                // The adapter gets the report even when the fragment has no view. Only the header
                // and visibility changes are skipped then.
                if (fragment.view != null) {
                    val args = arrayOfNulls<Any>(1)
                    // DateTime.parse expects ISO text and throws IllegalArgumentException on
                    // anything else. MM/dd prints a zero-padded month and day with no year.
                    val dateObj = DateTime.parse(body.startOfWeek)
                    val fmt = DateTimeFormat.forPattern("MM/dd")
                    val formatted = fmt.print(dateObj)

                    args[0] = formatted
                    // The formatted date is the only format argument passed to the string
                    // resource.
                    val formattedDateMsg = fragment.getString(2132020208, *args)

                    fragment.binding.headerText.text = formattedDateMsg
                    fragment.binding.reportContent.visibility = View.VISIBLE
                    fragment.binding.loadingView.visibility = View.GONE
                }
            }
            1 -> {
                val collector = target as R.m
                collector.i++

                val thread = collector.a
                T.f.d(thread.a, true)
                T.f.c(thread.c)

                val textureId = thread.m
                // The texture is created on texture name m. Its buffer size comes from the frame
                // event before the Surface wraps it.
                val surfaceTexture = SurfaceTexture(textureId)

                val frameEvent = extra as F.E0
                val size = frameEvent.b
                surfaceTexture.setDefaultBufferSize(size.width, size.height)

                val surface = Surface(surfaceTexture)

                val cleanupRunnable1 = R.j(collector, frameEvent)
                val activeTask = collector.c
                frameEvent.c(activeTask, cleanupRunnable1)

                // The second callback receives the texture and surface created here.
                val cleanupRunnable2 = R.k(collector, frameEvent, surfaceTexture, surface)
                frameEvent.b(surface, activeTask, cleanupRunnable2)

                // Frame callbacks go to collector and are delivered on the handler collector.d.
                surfaceTexture.setOnFrameAvailableListener(collector, collector.d)
            }
            2 -> {
                val event = target as I.E0.a
                event.a(extra as a0.c)
            }
            else -> {
                val worker = target as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val future = extra as o7.b<androidx.work.d.a>

                // The v0 check and the call on w0 happen under the u0 lock, so they do not
                // interleave with other holders of that lock.
                synchronized(worker.u0) {
                    // Exactly one of j or l is called on w0, chosen by v0.
                    if (worker.v0) {
                        val tag = l4.a.a
                        worker.w0.j(androidx.work.d.a.b())
                    } else {
                        worker.w0.l(future)
                    }
                    Unit
                }
            }
        }
    }
}
