/*
 * Holds a reusable path, four paints and shared color and stop arrays. setBaseColor stores three
 * values computed by a_2.i from one base color and puts the first on shadowPaint.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

import y2.a_2;

public final class ShadowRenderer {
   public final Path path = new Path();
   public final Paint clearPaint;
   public final Paint shadowPaint;
   public final Paint fillPaint;
   public final Paint blurPaint;
   public int startAlpha;
   public int midAlpha;
   public int endAlpha;
   public static final int[] THREE_COLORS = new int[3];
   public static final int[] FOUR_COLORS = new int[4];
   public static final float[] THREE_STOPS;
   public static final float[] FOUR_STOPS;

   public ShadowRenderer() {
      this.clearPaint = new Paint();
      this.shadowPaint = new Paint();
      // This must run after shadowPaint is created, because setBaseColor writes its color.
      this.setBaseColor(-16777216);
      this.clearPaint.setColor(0);
      this.fillPaint = new Paint(4);
      this.fillPaint.setStyle(Paint.Style.FILL);
      // blurPaint copies fillPaint's settings at this point, including the FILL style set just
      // above, so this line must stay after it.
      this.blurPaint = new Paint(this.fillPaint);
   }

   public void setBaseColor(int mBaseColor) {
      this.startAlpha = a_2.i(mBaseColor, 68);
      this.midAlpha = a_2.i(mBaseColor, 20);
      this.endAlpha = a_2.i(mBaseColor, 0);
      // Only startAlpha goes onto a paint here; midAlpha and endAlpha are just stored.
      this.shadowPaint.setColor(this.startAlpha);
   }

   static {
      // THREE_STOPS and FOUR_STOPS have the same lengths as THREE_COLORS and FOUR_COLORS.
      // FOUR_STOPS begins with two zero stops.
      THREE_STOPS = new float[]{0.0F, 0.5F, 1.0F};
      FOUR_STOPS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   }
}
