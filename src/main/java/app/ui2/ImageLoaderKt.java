/*
 * Resolves an image loader from a composition local, building one when the local holds none.
 */
package app.ui2;

import T0.Composer;
import T0.z1_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

@Wi.a_2
public final class ImageLoaderKt {
  public static final n4.g_2 imageLoader(z1_2 local, Composer composer) {
    n4.g_2 imageLoader = (n4.g_2) composer.K(local);
    // On null, it creates a loader with n4.a_2.a from the composition's Android Context.
    return imageLoader == null ? n4.a_2.a((Context) composer.K(AndroidCompositionLocals_androidKt.b_6)) : imageLoader;
  }
}
