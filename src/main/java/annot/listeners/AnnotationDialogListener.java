/*
 * Callbacks from annotation dialogs: dismissal, an image signature to place at a point, page and
 * widget id, a created signature, and keystore updates through KeystoreListener2.
 */
package annot.listeners;

import android.graphics.PointF;
import android.net.Uri;

import com.soldebex.pdf.controls.DalvaLioDialogFragment;

public interface AnnotationDialogListener {
    void onDalvaLioDialogFragmentDismissed(DalvaLioDialogFragment dialogFragment);

    void onSignatureFromImage(PointF point, int page, Long widgetId);

    interface KeystoreListener2 {
        void onKeystoreFileUpdated(Uri uri);

        void onKeystorePasswordUpdated(String password);
    }

    void onSignatureCreated(String signature, boolean save);
}
