/*
 * Turns a URI with no scheme, or with the file scheme, and an absolute path into a File. It
 * returns null for other schemes, for relative or bare "/" paths, and for URIs that UriUtils
 * excludes.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import app.imageloader.FetchContext
import util.UriUtils
import java.io.File

class UriToFileMapper : Mapper<Uri> {
    override fun map(data: Uri, context: FetchContext): Any? {
        return if (UriUtils.isExcludedUri(data)) {
            null
        } else if (data.scheme != null && data.scheme != ContentResolver.SCHEME_FILE) {
            null
        } else if (data.path.orEmpty().startsWith('/') && data.pathSegments.firstOrNull() != null) {
            if (data.scheme == ContentResolver.SCHEME_FILE) {
                data.path?.let { File(it) }
            } else {
                // With no scheme, the whole URI string is used as the path, so /sdcard/a.jpg
                // becomes File("/sdcard/a.jpg").
                File(data.toString())
            }
        } else {
            null
        }
    }
}
