/*
 * Rewrites android.resource URIs that name a resource by type and entry name into the numeric-id
 * form of the same URI. It returns null for any other URI.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.imageloader.FetchContext

class AndroidResourceUriMapper : Mapper<Uri> {
    override fun map(
        data: Uri,
        context: FetchContext,
    ): Any? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
        ) {
            val packageName = data.authority ?: ""
            // This throws NameNotFoundException if the package is not installed.
            val resources = context.context.packageManager.getResourcesForApplication(packageName)
            // getIdentifier takes the name first and then the type, so segment 1 is the name and
            // segment 0 is the type. It returns 0 when nothing matches.
            val resId = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
            if (resId != 0) {
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
            } else {
                error("Invalid android.resource URI: $data")
            }
        } else {
            null
        }
    }
}
