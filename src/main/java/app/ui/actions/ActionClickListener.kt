package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.listeners3.EquipmentMenuItemListener
import app.timecard.TimeCardResource
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView
import dispatchers.DispatcherProvider
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsDialogFragment
import kotlinx.coroutines.launch

/**
 * Dispatches on kind, and each kind expects target to be one specific type; kinds 0 to 4 select
 * their own case, and any other value means AddFormsActivity.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val attachmentGalleryActivity = target as AttachmentGalleryActivity
                val shareJob = attachmentGalleryActivity.v0
                // Acts as a toggle: while the job in v0 is still pending, a click cancels it;
                // otherwise the click starts a new share.
                if (shareJob != null && !shareJob.isCompleted) {
                    // A share is still running: cancel it
                    attachmentGalleryActivity.v0?.cancel()
                    attachmentGalleryActivity.c0()
                } else {
                    // The loading state is shown before the type is checked. Paths that start no
                    // job call e0, and an image without a URL also calls c0.
                    val binding = attachmentGalleryActivity.binding
                    val string = attachmentGalleryActivity.applicationContext.getString(R.string.stream_ui_loading)
                    binding.counterText.text = string
                    binding.progressBar.visibility = View.VISIBLE
                    val drawable = ContextCompat.getDrawable(attachmentGalleryActivity.applicationContext, R.drawable.stream_ui_progress_shape)
                    // mutate keeps the tint off other drawables loaded from the same resource,
                    // since they share state until mutated.
                    val mutate = drawable?.mutate()
                    mutate?.setTint(ContextCompat.getColor(attachmentGalleryActivity.applicationContext, R.color.stream_ui_white))
                    attachmentGalleryActivity.binding.coverImage.setImageDrawable(mutate)
                    val adapter = attachmentGalleryActivity.adapter
                    val currentItem = attachmentGalleryActivity.binding.viewPager.currentItem
                    // currentItem indexes adapter.attachments directly, so the pager pages and
                    // that list must stay in the same order.
                    val attachment = adapter.attachments[currentItem] as Attachment
                    val type = attachment.type
                    if (type == "image") {
                        val imageUrl = attachment.imageUrl
                        if (imageUrl != null) {
                            // Any earlier job is cancelled before the new one is stored, so v0
                            // only ever tracks one share.
                            attachmentGalleryActivity.v0?.cancel()
                            attachmentGalleryActivity.v0 = attachmentGalleryActivity.lifecycleScope.launch(DispatcherProvider.Main) {
                                ShareImageCoroutine(attachmentGalleryActivity, imageUrl, attachment).shareImage()
                            }
                        } else {
                            attachmentGalleryActivity.e0()
                            attachmentGalleryActivity.c0()
                        }
                    } else if (type == "video") {
                        attachmentGalleryActivity.v0?.cancel()
                        // Video sharing runs on the IO dispatcher, while image sharing above
                        // starts on Main.
                        attachmentGalleryActivity.v0 = attachmentGalleryActivity.lifecycleScope.launch(DispatcherProvider.IO) {
                            AbstractNonEmployeeHolder(attachmentGalleryActivity, attachment).shareVideo()
                        }
                    } else {
                        attachmentGalleryActivity.e0()
                    }
                }
            }
            1 -> {
                val attachmentGalleryOptionsDialogFragment = target as AttachmentGalleryOptionsDialogFragment
                attachmentGalleryOptionsDialogFragment.h0(false, false)
            }
            2 -> {
                val equipmentViewHolder = target as EquipmentDialog.EquipmentViewHolder
                val popupMenu = PopupMenu(equipmentViewHolder.context, equipmentViewHolder.removeButton)
                // Cancel takes id 0. Resource entries use i + 1 as id and order, so an id minus
                // one is the position in items.
                popupMenu.menu.add(0, 0, 0, R.string.cancel)
                for (i in equipmentViewHolder.items.indices) {
                    val resource = equipmentViewHolder.items[i] as TimeCardResource
                    // Resources at level 9 or above are listed only when there are multiple jobs.
                    // Skipped ones leave gaps in the ids: items 0 and 2 alone get ids 1 and 3.
                    if (resource.level < 9 || equipmentViewHolder.hasMultipleJobs) {
                        val i2 = i + 1
                        popupMenu.menu.add(0, i2, i2, resource.fuelerEquipmentCode)
                    }
                }
                popupMenu.setOnMenuItemClickListener(EquipmentMenuItemListener(equipmentViewHolder))
                popupMenu.show()
            }
            3 -> {
                val hourWeekView = target as HourWeekView
                hourWeekView.onDayViewClicked(view!!)
            }
            4 -> {
                val formDetailActivity = target as FormDetailActivity
                formDetailActivity.finish()
            }
            else -> {
                val addFormsActivity = target as AddFormsActivity
                // These are the platform speech-recognition action and the free-form language
                // model; the result returns through activityLauncher.
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                addFormsActivity.activityLauncher.launch(intent)
            }
        }
    }
}
