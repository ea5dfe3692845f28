/*
 * Callbacks receiving signature bitmaps: numbered captures, and a bitmap once it is ready.
 */
package annot.listeners;

import android.graphics.Bitmap;

public interface SignatureBitmapListener {
    void onBitmapCaptured(int counter, Bitmap bitmap);
    void onBitmapReady(Bitmap bitmap);
}
