/*
 * Draws a rounded-rectangle outline crossed by one diagonal line from bottom-left to top-right,
 * both sized from the canvas clip bounds. The outline and the line use separate paints. When
 * fitToWidth is set, the corner radius becomes half the width, which turns a square bound into a
 * circle. Alpha and color filter are applied to both paints. No constructor sets the paints, so
 * both must be assigned before drawing.
 */
package soldebex.sound;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CloseIconDrawable extends Drawable {
    public boolean fitToWidth;
    public float cornerRadius;
    public Paint borderPaint;
    public Paint linePaint;

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int width = canvas.getClipBounds().width();
        int height = canvas.getClipBounds().height();
        float strokeWidth = this.borderPaint.getStrokeWidth() / 2.0f;
        if (this.fitToWidth) {
            // Integer division here means an odd width of 25 gives a radius of 12.
            this.cornerRadius = width / 2;
        }
        // With cornerRadius 8 and a stroke of 4 (half is 2), inset is 10. The offset then works
        // out to about 2.93, which is inset times (1 - 1/√2).
        double inset = this.cornerRadius + strokeWidth;
        // offset where the diagonal meets the rounded corner
        float sqrt = (float) Math.sqrt(((Math.sqrt(inset * inset * 2.0d) - inset) * (Math.sqrt(inset * inset * 2.0d) - inset)) / 2.0f);
        float alpha = height;
        float start = sqrt;
        float right = width;
        // The line runs from (offset, height - offset) to (width - offset, offset). On a 100 by
        // 100 bound with offset 2.93, that is (2.93, 97.07) to (97.07, 2.93).
        canvas.drawLine(start, alpha - sqrt, right - sqrt, start, this.linePaint);
        // Insetting the rectangle by half the stroke width keeps the whole stroke inside the clip
        // bounds.
        RectF rectF = new RectF(strokeWidth, strokeWidth, right - strokeWidth, alpha - strokeWidth);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.borderPaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alphaValue) {
        this.borderPaint.setAlpha(alphaValue);
        this.linePaint.setAlpha(alphaValue);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.borderPaint.setColorFilter(colorFilter);
        this.linePaint.setColorFilter(colorFilter);
    }
}
