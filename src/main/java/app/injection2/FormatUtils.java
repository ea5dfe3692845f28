package app.injection2;

import java.text.DecimalFormat;

/**
 * Number format and clock shared by the preference stores.
 */
public final class FormatUtils {
    public static final DecimalFormat decimalFormat = new DecimalFormat();

    private FormatUtils() {
    }

    /** The current time in whole seconds. */
    public static int currentTimestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
