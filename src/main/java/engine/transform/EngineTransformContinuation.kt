package engine.transform

import B4.d_2
import D4.k_2
import D4.n_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.intercept.EngineInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.imageloader.h_2
import app.imageloader.m

/**
 * Applies every transformation to the result's bitmap in order and wraps the final bitmap
 * in a new result, checking for cancellation after each transformation.
 * @param result the result whose drawable is transformed
 * @param options the options used to convert the drawable and to size the transformations
 * @param transformations the transformations to apply, in order
 * @param request the request whose context supplies the resources for the new drawable
 */
internal suspend inline fun CoroutineScope.transformResult(
    result: EngineInterceptor.a_3,
    options: m,
    transformations: List<d_2>
    ,
    request: h_2
): EngineInterceptor.a_3 {
    //get the result image data as bitmap
    val drawable = result.a
    var bitmap: Bitmap
    if (drawable is BitmapDrawable) {
        bitmap = drawable.bitmap

        // A null config is checked as ARGB_8888 below, so such a bitmap is kept unless ARGB_8888
        // is absent from k_2.a.
        val currentConfig = bitmap.config

        // a bitmap whose config cannot be transformed is converted again
        if ((currentConfig ?: Bitmap.Config.ARGB_8888) !in k_2.a) {
            bitmap = n_2.a(drawable, options.b, options.d, options.e, options.f)
        }
    } else {
        // Drawables other than BitmapDrawable must always be rasterized first, because
        // transformations take a Bitmap.
        bitmap = n_2.a(drawable, options.b, options.d, options.e, options.f)
    }

    // apply each transformation in order and stop once the coroutine is cancelled
    for (transformation in transformations) {
        bitmap = transformation.a(bitmap, options.d)
        coroutineContext.ensureActive()
    }

    // Only the drawable changes; b, c and d carry over from the original result. With no
    // transformations, the bitmap is still wrapped in a new drawable.
    return EngineInterceptor.a_3(
        BitmapDrawable(request.a.resources, bitmap),
        result.b,
        result.c,
        result.d
    )
}
