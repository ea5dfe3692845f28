package app.clicks2

import android.view.View
import android.widget.VideoView
import chat.attachment.ui.DialogResultCallback
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.ixnotia.TagDialog
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView
import io.getstream.chat.android.ui.feature.gallery.internal.AttachmentGalleryVideoPageFragment

/**
 * Kind selects the target type: 0 ChannelListHeaderView.a_2, 1 NearMissActivity, 2
 * AttachmentGalleryVideoPageFragment, 3 EditEquipmentDialog, otherwise TagViewHolder.
 */
class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The target must also be a DialogResultCallback whose target is a
                // ChannelListFragment, or a cast throws.
                val fragment = ((target as ChannelListHeaderView.a_2) as DialogResultCallback).target as ChannelListFragment
                // Does nothing when z0 is null.
                fragment.z0?.a()
            }

            1 -> (target as NearMissActivity).run {
                openPicker(categoryPicker)
            }

            2 -> (target as AttachmentGalleryVideoPageFragment).run {
                (this.s!!.videoView as VideoView).start()
                g0(true)
            }

            3 -> (target as EditEquipmentDialog).onConfirm()

            else -> (target as TagDialog.TagViewHolder).removeTag()
        }
    }
}
