/*
 * Freehand drawing surface that draws touch strokes into an offscreen white ARGB_8888 bitmap and
 * copies that bitmap to the screen in onDraw. The bitmap is created at view size by the first
 * onDraw or touch, reset by clear, replaced by a mutable copy in setBitMap, and returned by
 * getBitmap. onTouchEvent draws segments from lastPoint through each historical and current touch
 * sample. It varies the line width with finger speed and redraws only the area it touched.
 * strokeWidth and lastPoint carry state from one event of a stroke to the next.
 */
package com.solbetor.hcssmobile.views;

import app.injection2.NetworkUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View {
    /**
     * The current line width in pixels. It resets to 3 at each down and up, and persists between
     * moves so the width changes gradually.
     */
    public float strokeWidth = 3.0f;
    public final Paint paint = new Paint();
    public Canvas canvas = null;
    public Bitmap bitmap = null;
    /**
     * Null until the first ACTION_DOWN. Each move or up draws from this point, so a move without a
     * preceding down would throw here.
     */
    public TimedPoint lastPoint = null;
    /**
     * Reused on every event to hold the bounds of what was drawn, which is then redrawn.
     */
    public final RectF dirtyRect = new RectF();
    public boolean autoHideKeyboard;

    /**
     * The timestamp is the event time in milliseconds and is used to compute speed.
     */
    public final class TimedPoint {
        public final float x;
        public final float y;
        public final long timestamp;

        public TimedPoint(float x, float y, long timestamp) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
        }
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public static float distance(TimedPoint a, TimedPoint b) {
        // Euclidean distance in pixels.
        return (float) Math.sqrt(Math.pow(b.x - a.x, 2) + Math.pow(b.y - a.y, 2));
    }

    public final void clear() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Bitmap.createBitmap rejects a zero width or height, so this only works after the view
        // has been laid out.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(bitmap == null){
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
            this.canvas.drawColor(Color.WHITE);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    public Bitmap getBitmap(){
        // Returns the live bitmap, not a copy. It is null until the first draw or touch.
        return bitmap;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view still consumes the touch but draws nothing.
            return true;
        }

        TimedPoint timedPoint = new TimedPoint(event.getX(), event.getY(), event.getEventTime());

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
        }
        // The canvas is rebuilt on every event so drawing goes to the current bitmap, even after
        // setBitMap swapped it without updating canvas.
        canvas = new Canvas(bitmap);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                strokeWidth = 3.0f;
                lastPoint = timedPoint;
                if (autoHideKeyboard)
                    NetworkUtils.hideKeyboard(this);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The dirty rectangle starts as the box spanning lastPoint and the current point,
                // then grows to include each point that is drawn.
                dirtyRect.left = Math.min(lastPoint.x, timedPoint.x);
                dirtyRect.right = Math.max(lastPoint.x, timedPoint.x);
                dirtyRect.top = Math.min(lastPoint.y, timedPoint.y);
                dirtyRect.bottom = Math.max(lastPoint.y, timedPoint.y);

                // Historical points, then the current one, are drawn, each segment starting from
                // lastPoint.
                for (int i = 0; i <= event.getHistorySize(); i++) {
                    TimedPoint currentTimedPoint = i < event.getHistorySize() ? new TimedPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i)) : timedPoint;
                    // skip points too close to the previous one
                    if (distance(lastPoint, currentTimedPoint) > 0.1f) {
                        if (currentTimedPoint.x < dirtyRect.left) {
                            dirtyRect.left = currentTimedPoint.x;
                        } else if (currentTimedPoint.x > dirtyRect.right) {
                            dirtyRect.right = currentTimedPoint.x;
                        }
                        if (currentTimedPoint.y < dirtyRect.top) {
                            dirtyRect.top = currentTimedPoint.y;
                        } else if (currentTimedPoint.y > dirtyRect.bottom) {
                            dirtyRect.bottom = currentTimedPoint.y;
                        }

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            strokeWidth = 3.0f;
                        } else {
                            // faster strokes draw thinner lines; width changes by at most 10% per point
                            float timeInMS = currentTimedPoint.timestamp - lastPoint.timestamp;
                            // For example, moving 11 px in 10 ms gives a speed of 1.1, a ratio of
                            // 0.5 and a target width of 10. From a width of 3, the change is
                            // capped at 0.3, giving 3.3. If no time has passed, the speed is
                            // infinite and is clamped to 2.2, so the target width is 0 and the
                            // line narrows.
                            float speed = distance(lastPoint, currentTimedPoint) / timeInMS;
                            final float maxWidth = 20.0f;
                            final float minWidth = 3.0f;
                            final float maxVelocity = 2.2f;
                            final float minVelocity = 0.0f;
                            final float velocityRange = maxVelocity - minVelocity;
                            float speedRatio = Math.max(Math.min(speed, maxVelocity), minVelocity) / velocityRange;
                            float width = maxWidth - (maxWidth * speedRatio);

                            float deltaWidth = Math.max(Math.min(width - strokeWidth, 0.1f * strokeWidth), -0.1f * strokeWidth);
                            width = strokeWidth + deltaWidth;
                            // This keeps the width between 3 and 20 pixels.
                            width = Math.max(Math.min(width, maxWidth), minWidth);

                            strokeWidth = width;
                        }
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawLine(lastPoint.x, lastPoint.y, currentTimedPoint.x, currentTimedPoint.y, paint);
                        lastPoint = currentTimedPoint;
                    }
                }

                // A lift without movement from the last drawn point draws a single dot.
                if (event.getAction() == MotionEvent.ACTION_UP && distance(lastPoint, timedPoint) <= 0.1f) {
                    // The dot uses the width left from the last segment, which on an up is always
                    // 3.
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPoint(timedPoint.x, timedPoint.y, paint);
                }

                // The 10 px margin is half the 20 px maximum width, so round caps at the edges are
                // also redrawn.
                invalidate((int)(dirtyRect.left - 10f), (int)(dirtyRect.top - 10f), (int)(dirtyRect.right + 10f), (int)(dirtyRect.bottom + 10f));
                return true;
            default:
                // Other actions, including cancel and pointer actions, are not handled and the
                // event is reported unconsumed.
                return false;
        }

        // Only ACTION_DOWN reaches this line. Returning true on down is what makes the view
        // receive the move and up events that follow.
        return true;
    }

    public void setAutoHideKeyboard(boolean autoHideKeyboard) {
        this.autoHideKeyboard = autoHideKeyboard;
    }

    public void setBitMap(Bitmap bitmap){
        if(bitmap != null) {
            // A mutable copy is stored so strokes can be drawn onto it. A null argument is ignored
            // and the current drawing is kept.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            invalidate();
        }
    }
}
