/*
 * Pre-draw hook that, once the title is laid out, makes it clickable only when its text is cut
 * off. It then unregisters itself through the shared reference and lets the draw go ahead.
 */
package app.inspections.ui

import android.view.ViewTreeObserver.OnPreDrawListener
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import kotlin.jvm.internal.Ref

class PreDrawEllipsisListener(
    val holder: InspectionAdapter.QuestionViewHolder,
    val observer: Ref.ObjectRef<OnPreDrawListener?>
) : OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val tv = holder.binding.titleView

        // The text is only clickable when its last line is ellipsized
        val layout = tv.layout
        // Without a layout the title stays unclickable.
        tv.isClickable =
            layout?.getEllipsisCount(layout.lineCount - 1)
                    ?.let { it != 0 } ?: false
        tv.viewTreeObserver.removeOnPreDrawListener(observer.element)
        return true
    }

}
