/*
 * Holds arrays of attribute resource ids, filled once in the static initializer, for reading
 * custom view styles. With obtainStyledAttributes the returned values follow the array's order. An
 * id's position in its array is therefore the index a view reads it by.
 */
package app.injection2;

import com.solbetor.hcssmobile.R;

/**
 * Groups of attribute resource ids.
 */
public final class StyleAttrIds {
    public static final int[] attrIdGroupA;
    public static final int[] attrIdGroupB;
    public static final int[] attrIdGroupC;
    public static final int[] attrIdGroupD;
    public static final int[] attrIdGroupE;
    public static final int[] attrIdGroupF;
    public static final int[] attrIdGroupG;
    /**
     * IndicatorTextView's attributes: its active colour, then whether it starts active.
     */
    public static final int[] indicatorTextView = com.solbetor.hcssmobile.R.styleable.IndicatorTextView;

    static {
        // Nine bar attributes. Reordering them shifts every index that reads this group, for
        // example barTextColor at 6.
        attrIdGroupA = new int[] {
                R.attr.barFirstColor, R.attr.barSecondColor, R.attr.barStrokeColor,
                R.attr.barStrokeWidth, R.attr.barBackgroundColor,
                R.attr.barFourthColor, R.attr.barTextColor,
                R.attr.barHighlightTextColor, R.attr.barMaxTextSize
        };
        attrIdGroupB = new int[] { R.attr.styleGroupB1, R.attr.styleGroupB2 };
        attrIdGroupC = new int[] { R.attr.styleGroupC1, R.attr.styleGroupC2 };
        attrIdGroupD = new int[] { R.attr.styleGroupD1, R.attr.styleGroupD2 };
        // Four pie attributes, read at indexes 0 to 3 in this order.
        attrIdGroupE = new int[] {
                R.attr.pieColor, R.attr.pieMaxSize,
                R.attr.pieArcColor, R.attr.pieSecondaryColor
        };
        attrIdGroupF = new int[] {
                R.attr.styleGroupF1, R.attr.styleGroupF2
        };
        attrIdGroupG = new int[] {
                R.attr.styleGroupG1, R.attr.styleGroupG2
        };
    }
}
