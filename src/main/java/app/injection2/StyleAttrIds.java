package app.injection2;

/**
 * Groups of attribute resource ids.
 */
public final class StyleAttrIds {
    /**
     * Callers share these same array instances.
     */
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
        // Each group lists its ids in ascending order. Keep that order when editing.
        attrIdGroupA = new int[] {
                2130968624, 2130968625, 2130968730,
                2130968731, 2130968796,
                2130969237, 2130971337,
                2130971381, 2130971399
        };
        attrIdGroupB = new int[] { 2130969283, 2130969748 };
        attrIdGroupC = new int[] { 2130968618, 2130969501 };
        attrIdGroupD = new int[] { 2130969918, 2130969919 };
        attrIdGroupE = new int[] {
                2130968702, 2130969747,
                2130970056, 2130970181
        };
        attrIdGroupF = new int[] {
                2130969441, 2130969460
        };
        attrIdGroupG = new int[] {
                2130969480, 2130970329
        };
    }
}
