/*
 * Stands in for the PDF SDK's entry point (com.soldebex.pdf.PDFNet, the renamed PDFNet SDK, which
 * no registry serves). The SDK is licensed: initialisation needs a valid licence key, and no key is
 * held here, so every initialisation refuses with a PDFNetException, as the SDK does for a key it
 * does not accept; the callers' handling of that failure then runs. Nothing renders.
 */
package com.soldebex.pdf;

import android.content.Context;

import com.soldebex.common.PDFNetException;

public class PDFNet {
    /** Whether PDFNet has been initialised; it stays false, since no licence is accepted. */
    public static boolean a;

    private static boolean javaScriptEnabled;
    private static String tempPath;
    private static String persistentCachePath;

    private PDFNet() {
    }

    /** Initialises PDFNet with a licence key: refused, no key being valid here. */
    public static void initialize(String licenseKey) throws PDFNetException {
        throw new PDFNetException("PDFNet: the licence key is not valid: " + licenseKey);
    }

    /** Initialises PDFNet with the SDK's resource file and a licence key: refused likewise. */
    public static void initialize(Context context, int resourceId, String licenseKey) throws PDFNetException {
        initialize(licenseKey);
    }

    /** The SDK's other form of initialize(Context, int, String). */
    public static void a(Context context, int resourceId, String licenseKey) throws PDFNetException {
        initialize(context, resourceId, licenseKey);
    }

    public static boolean hasBeenInitialized() {
        return a;
    }

    public static void enableJavaScript(boolean enable) throws PDFNetException {
        javaScriptEnabled = enable;
    }

    public static void setTempPath(String path) {
        tempPath = path;
    }

    public static void setPersistentCachePath(String path) {
        persistentCachePath = path;
    }

    /** Every use of the engine needs an initialised PDFNet. */
    static void checkInitialized() throws PDFNetException {
        if (!a) {
            throw new PDFNetException("PDFNet is not initialized");
        }
    }
}
