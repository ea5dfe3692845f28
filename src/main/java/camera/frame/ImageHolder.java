/*
 * Wraps one Image; ImageFrame keeps it in its holder field.
 */
package camera.frame;

import android.media.Image;

public final class ImageHolder {
    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }
}
