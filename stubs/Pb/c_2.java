/*
 * Stands in for the PDF SDK's exception reporter (Pb.c_2, an obfuscated class of the renamed PDFNet
 * SDK's tools library, which no registry serves): it writes the exceptions it is given to the log.
 */
package Pb;

import android.util.Log;

public class c_2 {
    private static final c_2 instance = new c_2();

    /** The reporter. */
    public static c_2 b() {
        return instance;
    }

    /** Reports an exception. */
    public static void f(Exception e) {
        Log.e("PDFNet", "exception", e);
    }
}
