/*
 * Finds which handle of a rectangle, given as left, top, right and bottom, a touch grabs, and
 * computes the vector from a touch to a handle's anchor, written into a caller's PointF. Both
 * methods are static and keep no state.
 */
package app.ui.handles;

import android.graphics.PointF;

import app.ui.cropping.AttendanceCodeJobDetailBase;
import app.util3.Dimensions;

public final class HandleGeometry {

    /**
     * Writes anchor minus touch, so touch plus offset lands on the anchor: TOP_LEFT with left 10,
     * top 20 and a touch at (13, 25) gives (-3, -5). Side handles leave the other axis at 0, and a
     * null handle throws NullPointerException at the switch.
     */
    public static void computeHandleOffset(
            AttendanceCodeJobDetailBase handle,
            float touchX,
            float touchY,
            float left, float top, float right, float bottom,
            PointF out) {

        float dx = 0f;
        float dy = 0f;

        switch (handle) {
            case TOP_LEFT:
                dx = left - touchX;
                dy = top - touchY;
                break;
            case TOP_RIGHT:
                dx = right - touchX;
                dy = top - touchY;
                break;
            case BOTTOM_LEFT:
                dx = left - touchX;
                dy = bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                dx = right - touchX;
                dy = bottom - touchY;
                break;

            case LEFT:
                dx = left - touchX;
                break;
            case RIGHT:
                dx = right - touchX;
                break;
            case TOP:
                dy = top - touchY;
                break;
            case BOTTOM:
                dy = bottom - touchY;
                break;

            // The anchor is the midpoint: for a 0..100 by 0..50 rectangle and a touch at (40, 30),
            // the centre (50, 25) gives (10, -5).
            case CENTER: {
                float cx = (left + right) * 0.5f;
                float cy = (top + bottom) * 0.5f;
                dx = cx - touchX;
                dy = cy - touchY;
                break;
            }

            // Any other value leaves the offset at (0, 0).
            default:
                break;
        }

        out.x = dx;
        out.y = dy;
    }

    public static AttendanceCodeJobDetailBase hitTestHandle(
            float x, float y,
            float left, float top, float right, float bottom,
            float handleRadiusPx) {

        // Corners first (highest priority)
        float bestDist = Float.POSITIVE_INFINITY;
        AttendanceCodeJobDetailBase best = null;

        float d;

        d = Dimensions.distance(x, y, left, top);
        // Strict less-than keeps the earlier corner on a tie.
        if (d < bestDist) { bestDist = d; best = AttendanceCodeJobDetailBase.TOP_LEFT; }

        d = Dimensions.distance(x, y, right, top);
        if (d < bestDist) { bestDist = d; best = AttendanceCodeJobDetailBase.TOP_RIGHT; }

        d = Dimensions.distance(x, y, left, bottom);
        if (d < bestDist) { bestDist = d; best = AttendanceCodeJobDetailBase.BOTTOM_LEFT; }

        d = Dimensions.distance(x, y, right, bottom);
        if (d < bestDist) { bestDist = d; best = AttendanceCodeJobDetailBase.BOTTOM_RIGHT; }

        // A corner wins only when its distance is within handleRadiusPx.
        if (bestDist <= handleRadiusPx) return best;

        // Edge handles
        if (x > left && x < right && Math.abs(y - top) <= handleRadiusPx) return AttendanceCodeJobDetailBase.TOP;
        // Top is tested before bottom, so in a rectangle less than twice the radius tall, a touch
        // near both edges reports TOP. For example, with a 0..100 by 0..50 rectangle, radius 10
        // and no corner in range, a touch at (50, 5) gives TOP.
        if (x > left && x < right && Math.abs(y - bottom) <= handleRadiusPx) return AttendanceCodeJobDetailBase.BOTTOM;
        if (Math.abs(x - left) <= handleRadiusPx && y > top && y < bottom) return AttendanceCodeJobDetailBase.LEFT;
        if (Math.abs(x - right) <= handleRadiusPx && y > top && y < bottom) return AttendanceCodeJobDetailBase.RIGHT;

        // Inside
        if (x >= left && x <= right && y >= top && y <= bottom) return AttendanceCodeJobDetailBase.CENTER;

        // Points outside the rectangle and away from every handle end here.
        return null;
    }
}
