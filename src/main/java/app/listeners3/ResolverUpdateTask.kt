/*
 * Applies one ContentValues update to one uri, with no selection, through the fragment's content
 * resolver when run on an executor.
 */
package app.listeners3

import android.content.ContentValues
import android.net.Uri
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment

/**
 * ContentResolver update runnable
 */
class ResolverUpdateTask(val fragment: TimeCardGridFragment, val uri: Uri, val values: ContentValues) : Runnable {
    override fun run() {
        fragment.contentResolver!!.update(uri, values, null, null)
    }
}
