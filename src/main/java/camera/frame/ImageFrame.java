/*
 * Describes one camera frame, backed either by a Bitmap or by an android.media.Image with a given
 * width, height, rotation and optional Matrix. The bitmap form takes its size from the bitmap and
 * fixes rotation at 0, format at -1 and matrix at null. The Image form fixes format at YUV_420_888
 * and wraps the image in an ImageHolder. Both run their rotation through validateRotation before
 * storing it.
 */
package camera.frame;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import P5.n_2;

import app.chat8.g_2;

public final class ImageFrame implements g_2 {

    public final int format;

    public final Matrix matrix;

    public final int rotation;

    public final int height;

    public final int width;

    public volatile ImageHolder holder;

    public volatile Bitmap bitmap;

    public ImageFrame(Bitmap bitmap) {
        n_2.i(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotation = 0;
        this.format = -1;
        this.matrix = null;
    }

    /**
     * A frame built from a bitmap leaves holder null, so this returns null for it.
     */
    public Image.Plane[] getPlanes() {
        if (this.holder == null) {
            return null;
        }
        return this.holder.image.getPlanes();
    }

    public ImageFrame(Image image, int width, int height, int rotation, Matrix matrix) {
        this.holder = new ImageHolder(image);
        this.width = width;
        this.height = height;
        validateRotation(rotation);
        this.rotation = rotation;
        this.format = ImageFormat.YUV_420_888;
        this.matrix = matrix;
    }

    /**
     * Only 0, 90, 180 and 270 give true; 45, for example, passes false to n_2.a along with the
     * message.
     */
    public static void validateRotation(int rotation) {
        boolean supported = true;
        if (!(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270)) {
            supported = false;
        }
        n_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", supported);
    }
}
