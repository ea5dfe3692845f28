/*
 * Stands in for the PDF SDK's utilities (app.annot.AnnotUtils, a class of the renamed PDFNet SDK's
 * tools library, which no registry serves): the helpers the app calls.
 */
package app.annot;

import android.app.Activity;
import android.app.AlertDialog;

public class AnnotUtils {
    /** Whether the activity can still show something: it exists and is neither finishing nor gone. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Shows a message in a dialog with an OK button. */
    public static void showMessageDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
