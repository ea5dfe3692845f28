/*
 * Runs a click action chosen by kind. Kind 0, set by AttachmentViewHolder, goes from the holder
 * through its click listener's target, a MediaAttachmentGridView, to that view's u0 callback and
 * the MediaAttachmentDialogFragment that is its target. It then invokes the fragment's I0 with the
 * value from c. Any other kind calls handleClick on an AnalysisFragment.
 */
package chat.attachment.ui

import android.view.View
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment
import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView
import io.getstream.chat.android.ui.feature.gallery.overview.internal.MediaAttachmentDialogFragment

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
public class MediaAttachmentClickListener(
    public val target: Any,
    public val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as MediaAttachmentAdapter.AttachmentViewHolder
                val position = holder.c()
                val gridView = holder.mediaAttachmentClickListener.target as MediaAttachmentGridView
                val listener = gridView.u0
                // When u0 is null the click does nothing.
                if (listener != null) {
                    val fragment = (listener as DialogResultCallback).target as MediaAttachmentDialogFragment
                    (fragment.I0 as (Int) -> Any?).invoke(position)
                }
            }
            else -> (target as AnalysisFragment).handleClick()
        }
    }
}
