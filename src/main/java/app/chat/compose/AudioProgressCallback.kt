/*
 * Acts as one callback whose kind picks the casts and the behavior. Kind 0 stores a changed
 * focused-item size in LayoutState and recomputes the focused offset, while other kinds show a
 * millisecond value as minutes and seconds, plus a progress value, on an AudioRecordPlayerView.
 */
package app.chat.compose

import androidx.compose.ui.unit.IntSize
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioProgressCallback(private val holder: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                obj as IntSize
                holder as LayoutState
                val d = holder.focusedItemSize
                if (obj != d.value) {
                    d.value = obj
                    holder.focusedOffset.value =
                        holder.offsetCalculator.calculateOffset(holder.parentSize.value, obj)
                }
            }

            else -> {
                obj as rd.h_2
                val duration = obj.a.toDuration(DurationUnit.MILLISECONDS)
                // Both parts wrap at 60, so hours drop out: 3,725,000 ms gives 62 minutes and 5
                // seconds, and the label is built from 2 and 5.
                val seconds = nk.u_2.H(2, (duration.toLong(DurationUnit.SECONDS) % 60).toString())
                val minutes = nk.u_2.H(2, (duration.toLong(DurationUnit.MINUTES) % 60).toString())
                holder as AudioRecordPlayerView
                holder.setDuration("$minutes:$seconds")
                holder.setProgress(obj.b)
            }
        }
    }
}
