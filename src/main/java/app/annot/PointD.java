/*
 * Mutable double-precision 2D point whose static helpers each return a new point and leave their
 * inputs unchanged.
 */
package app.annot;

import android.graphics.PointF;

public final class PointD {
    public double x;
    public double y;

    public PointD() {
        this.x = 0.0d;
        this.y = 0.0d;
    }

    public PointD(double xVal, double yVal) {
        this.x = xVal;
        this.y = yVal;
    }

    public static PointD add(PointD p1, PointD p2) {
        return new PointD(p1.x + p2.x, p1.y + p2.y);
    }

    public static PointD scale(PointD p, double value) {
        return new PointD(p.x * value, p.y * value);
    }

    public static PointD subtract(PointD p1, PointD p2) {
        return new PointD(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Narrows both coordinates to float, so precision beyond float range is rounded away.
     */
    public final PointF toPointF() {
        return new PointF((float) this.x, (float) this.y);
    }

    /**
     * Coordinates are compared exactly with ==, so (0.1 + 0.2, 0) does not equal (0.3, 0).
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof PointD)) {
            PointD pd = (PointD) obj;
            return this.x == pd.x && this.y == pd.y;
        }
        return false;
    }
}
