/*
 * Returns the Bitmap stored under key str, or null when the key has no mapping.
 */
package app.jha;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class BundleBitmapReader {
    public static Object getBitmap(String str, Bundle bundle) {
        return bundle.getParcelable(str, Bitmap.class);
    }
}
