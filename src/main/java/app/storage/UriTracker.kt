package app.storage

import android.net.Uri

/**
 * Keeps the URIs of the files the app writes for its own use (such as signature images) for the
 * life of the process.
 */
class UriTracker private constructor() {

    private val uris = LinkedHashSet<Uri>()

    fun add(uri: Uri) {
        synchronized(uris) { uris.add(uri) }
    }

    companion object {
        private val instance = UriTracker()

        @JvmStatic
        fun getInstance(): UriTracker = instance
    }
}
