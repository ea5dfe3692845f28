/*
 * Click handler for a photo in the adapter. It inflates a dialog layout, loads the photo's content
 * URI into its image view with Glide, and shows the result in an AlertDialog. A delete
 * confirmation button appears only when the fragment's arguments set isClickable. That button is
 * backed by PhotosDialogClickListener with the same holder, adapter and fragment.
 */
package app.listeners2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.fragments.PhotosFragment
import androidx.viewbinding.ViewBindings

class PhotoItemClickListener(
    holder: PhotosFragment.PhotoAdapter.PhotoAdapterItem,
    callback: PhotosFragment.PhotoAdapter,
    fragment: PhotosFragment,
) : View.OnClickListener {
    @JvmField
    val fragment: PhotosFragment = fragment

    @JvmField
    val holder: PhotosFragment.PhotoAdapter.PhotoAdapterItem =
        holder

    @JvmField
    val callback: PhotosFragment.PhotoAdapter = callback

    override fun onClick(v: View) {
        val itemView = fragment
        // Inflated without a parent, because the layout becomes the dialog's content view further
        // down.
        val itemView1 = LayoutInflater.from(itemView.context).inflate(R.layout.view_dialog_photo, null, false)
        val photo = ViewBindings.findChildViewById(itemView1, R.id.iv_dialog_photo) as ImageView?
        if (photo == null) {
            val missingViewName = itemView1.getResources().getResourceName(R.id.iv_dialog_photo)
            throw NullPointerException("Missing required view with ID: $missingViewName")
        }
        // The root must be a LinearLayout; any other root type in view_dialog_photo throws
        // ClassCastException.
        val itemView3 = itemView1 as LinearLayout
        val activity: FragmentActivity = itemView.requireActivity()
        val requestManager = com.bumptech.glide.Glide.with(activity)
        val item = holder.photo
        requestManager.load(Uri.parse(item.contentUri)).into(photo)
        val dialog = AlertDialog.Builder(fragment.requireActivity())
        val args = itemView.arguments
        // With no arguments, or with isClickable absent or false, only the cancel button is
        // offered.
        if (args != null && args.getBoolean("isClickable")) {
            dialog.setPositiveButton(
                R.string.confirm_delete_message,
                PhotosDialogClickListener(
                    holder,
                    callback,
                    itemView
                )
            )
        }
        dialog.setNegativeButton(android.R.string.cancel, null)
        dialog.setView(itemView3)
        dialog.show()
    }
}
