/*
 * Rebuilds the photo strip of an ObservationActivity from a photo list. For each photo it inflates
 * a media item, loads the image into it with Glide, and attaches a click listener bound to that
 * photo. Afterwards it records how many photos there are and relabels the delete button.
 */
package app.observation

import android.view.LayoutInflater
import android.widget.ImageView
import app.filemanager.ImageFiles
import app.model3.ObservationPhoto
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Handler for the current list of photos; will redisplay the entire image chip collection.
 */
class ObservationImagesHandler(private val activity: ObservationActivity) : (List<ObservationPhoto>) -> Unit {
    override fun invoke(uriList: List<ObservationPhoto>) {
        val binding = activity.binding
        val chipContainer = binding.chipContainer
        // Clearing first keeps a repeated call from stacking duplicate thumbnails.
        chipContainer.removeAllViews()

        for (uri in uriList) {
            val inflater = LayoutInflater.from(activity)
            val layout = inflater.inflate(R.layout.media_item, binding.chipContainer, false)
            val view = layout.findViewById<ImageView>(R.id.mediaFormView)

            Glide.with(activity.applicationContext)
                .load(ImageFiles.toUri(uri.photoUri))
                .centerCrop()
                .into(view)

            view.setOnClickListener(ObservationPhotoClickListener(activity, uri))
            chipContainer.addView(view)
        }
        // With three photos, photoCount becomes 3 and the button text is R.string.button_delete
        // formatted with "3".
        activity.photoCount = uriList.size
        binding.deleteButton.text = activity.getString(R.string.button_delete, uriList.size.toString())
    }
}
