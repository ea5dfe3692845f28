/*
 * Builds image cache keys from Uris and adds the night-mode bits for android.resource Uris, so
 * light and dark variants get separate entries.
 */
package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imageloader.FetchContext
import D4.UriUtils

class UriCacheKeyer : CacheKeyer {

   override fun key(data: Any, options: FetchContext): String {
      data as Uri
      return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
         // Resource uris also carry the current night mode bits in their key.
         val nightMode = options.context.resources.configuration.uiMode and
                         Configuration.UI_MODE_NIGHT_MASK
         val bitmapConfigs = UriUtils.bitmapConfigs
         // For example, a resource Uri gets the suffix -32 in dark mode and -16 in light mode.
         data.toString() + "-" + nightMode
      } else {
         data.toString()
      }
   }
}
