/*
 * Stands in for the PDF SDK's analytics hook (app.annot.Analytics, a class of the renamed PDFNet
 * SDK's tools library, which no registry serves): it writes the exceptions it is given to the log.
 */
package app.annot;

import android.util.Log;

public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    /** Reports an exception. */
    public static void sendException(Exception e) {
        Log.e("PDFNet", "exception", e);
    }
}
