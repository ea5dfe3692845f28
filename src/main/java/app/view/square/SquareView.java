/*
 * Measures itself as a square whose side is at least 200 dp, converted to pixels once in the
 * constructor using the display density.
 */
package app.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SquareView extends View {

    public final int size;

    public SquareView(final Context c, final AttributeSet attrs) {
        super(c, attrs);
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, c.getResources().getDisplayMetrics());
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);

        // An UNSPECIFIED width takes the height, two limited sizes give the smaller one, and a
        // limited width with an UNSPECIFIED height keeps the width.
        if (widthModeSpec == MeasureSpec.UNSPECIFIED) {
            width = height;
        } else if (heightModeSpec != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, height);
        }

        // For example, at density 2 size is 400 px, so bounds of 300 by 500 give 300, which is
        // raised to 400.
        width = Math.max(width, size);
        setMeasuredDimension(width, width);
    }
}
