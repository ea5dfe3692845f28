/*
 * Turns a list of picked image URIs into photos on a PhotosFragment, and forwards values to a
 * function for one kind. The target's type depends on the path taken: onActivityResult needs a
 * PhotosFragment, and accept with kind 2 needs a one-argument function. Each URI is processed in
 * order until the photo limit is reached.
 */
package app.chat.callbacks

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import io.reactivex.rxjava3.functions.Consumer
import com.solbetor.hcssmobile.fragments.PhotosFragment
import app.filemanager.ImageFiles

/**
 * Shared implementation of several callback interfaces; [kind] selects what [accept] forwards to.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    ActivityResultCallback<List<Uri>>,
    Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: List<Uri>) {
        val uris = value as List<Uri>
        var addedCount = 0
        for (uri in uris) {
            val fragment = target as PhotosFragment
            val adapter = fragment.adapter
            // The check compares adapter items plus addedCount with photoLimit. addedCount grows
            // only when the fragment's arguments set isSavedToDatabase. Once the sum equals the
            // limit, a toast is shown and the remaining URIs are skipped.
            if (adapter.items.size + addedCount == fragment.photoLimit) {
                Toast.makeText(fragment.activity, 2132018959, Toast.LENGTH_SHORT).show()
                break
            }
            val context: Context = fragment.requireContext()
            val path = ImageFiles.getProcessedUriString(context, uri, false)
            if (path != null) {
                fragment.addPhoto(path)
            } else {
                Toast.makeText(fragment.activity, fragment.getText(2132018019), Toast.LENGTH_SHORT).show()
            }
            val arguments = fragment.arguments
            if (arguments != null && arguments.getBoolean("isSavedToDatabase")) {
                addedCount++
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Only kind 2 does anything here. Any other kind ignores the value silently.
        when (kind) {
            2 -> (target as Function1<Any?, *>).invoke(value)
        }
    }
}
