/*
 * Shows a risk assessment code as a short label on a colored background. RiskLevel holds the
 * label, background resource, text size and text color for codes 0 to 4. The XML constructor maps
 * the view's declared background to a code to choose its first styling. setCode later applies all
 * four properties and stores the code that getCode returns.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solbetor.hcssmobile.R;

public class RACView extends AppCompatTextView {
    /**
     * ALL_CODES follows declaration order, and codes 0 to 4 are declared in that order, so each
     * code is also its array index and its ordinal.
     */
    public enum RiskLevel {

        UNKNOWN(0, "Select\n RAC", R.drawable.rectangle_white, 16, Color.BLACK),
        LOW(1, "L", R.color.low, 32, Color.WHITE),
        MEDIUM(2, "M", R.color.medium, 32, Color.WHITE),
        HIGH(3, "H", R.color.high, 32, Color.WHITE),
        EXTREME(4, "E", R.color.extreme, 32, Color.WHITE);

        public static int asInt(RiskLevel level) {
            return level.code;
        }

        /**
         * Only fromInt checks the range. The other static getters index ALL_CODES directly and
         * throw ArrayIndexOutOfBoundsException for codes outside 0 to 4.
         */
        public static RiskLevel fromInt(int code) {
            if (code >= 0 && code <= 4) {
                return RiskLevel.ALL_CODES[code];
            } else {
                return RiskLevel.UNKNOWN;
            }
        }

        // access resource ID given status code
        public static int getResourceId(int code) {
            return RiskLevel.ALL_CODES[code].colorRes;
        }

        // access risk level text size given status code
        public static int getTextSize(int code) {
            return RiskLevel.ALL_CODES[code].textSize;
        }

        // access risk level text string given status code
        public static String getText(int code) {
            return RiskLevel.ALL_CODES[code].label;
        }

        // access risk level text color given status code
        public static int getTextColor(int code) {
            return RiskLevel.ALL_CODES[code].textColor;
        }

        // access status code given risk level color resource, 0 if none matches
        public static int getStatusFromColor(int color) {
            // A resource ID that matches no level, including 0 when no background is set, returns
            // 0, as does UNKNOWN's own white rectangle.
            for (int i = 0; i < ALL_CODES.length; i++) {
                if (ALL_CODES[i].colorRes == color) {
                    return ALL_CODES[i].code;
                }
            }
            return 0;
        }

        public static final RiskLevel[] ALL_CODES = RiskLevel.values();
        public final int code;
        public final int colorRes;
        public final String label;
        public final int textSize;
        public final int textColor;

        RiskLevel(int code,
                  String label,
                  int colorRes,
                  int textSize,
                  int textColor) {
            this.code = code;
            this.colorRes = colorRes;
            this.label = label;
            this.textSize = textSize;
            this.textColor = textColor;
        }

    }
    /**
     * Stays 0 (UNKNOWN) until setCode runs; the constructor styles the view but does not set it.
     */
    public int codeIndex = 0;

    public RACView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attr = new int[] { android.R.attr.background};

        // convert background color to RAC status
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attr);
        // Resource ID of android:background, or 0 when the attribute is absent or is not a
        // resource.
        int bkg = typedArray.getResourceId(0, 0);
        int status = RiskLevel.getStatusFromColor(bkg);
        typedArray.recycle();

        setTextColor(RiskLevel.getTextColor(status));
        setText(RiskLevel.getText(status));
        if (status == 0) {
            setBackgroundResource(R.drawable.rectangle_white);
        }
        // setTextSize takes sp, so level letters render at 32sp and UNKNOWN's two-line label at
        // 16sp.
        setTextSize(RiskLevel.getTextSize(status));
    }

    public RiskLevel getCode() {
        return RiskLevel.ALL_CODES[codeIndex];
    }

    public void setCode(RiskLevel newCode) {
        codeIndex = newCode.code;
        setTextColor(RiskLevel.getTextColor(codeIndex));
        setText(RiskLevel.getText(codeIndex));
        setBackgroundResource(RiskLevel.getResourceId(codeIndex));
        setTextSize(RiskLevel.getTextSize(codeIndex));
    }
}
