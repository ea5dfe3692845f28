/*
 * Exposes a detected barcode's bounds, corner points, format, rotation and detection object.
 */
package camera.detection;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeDetection {

    Rect getBounds();

    D8.a_2.a_3 getDetection();

    Point[] getCorners();

    int getFormat();

    int getRotation();
}
