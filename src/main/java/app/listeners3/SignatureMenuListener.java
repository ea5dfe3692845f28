/*
 * Toolbar menu handler for the signature dialog. Clear wipes the drawing. Done saves the drawn
 * bitmap as a PNG under the app's files directory, passes its content URI string to the dialog's
 * listener, and dismisses the dialog.
 */
package app.listeners3;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.views.SignatureView;
import com.solbetor.hcssmobile.ixnotia.SignTMDialogFragment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class SignatureMenuListener implements Toolbar.OnMenuItemClickListener {
    public final SignTMDialogFragment dialog;

    public SignatureMenuListener(SignTMDialogFragment signTMDialogFragment) {
        this.dialog = signTMDialogFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SignTMDialogFragment signTMDialogFragment = this.dialog;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_clear) {
            ((SignatureView) signTMDialogFragment.binding.signatureView).clear();
        } else if (itemId != R.id.action_done) {
            // Items other than clear and done are left for other handlers.
            return false;
        } else {
            Context applicationContext = signTMDialogFragment.requireContext().getApplicationContext();
            Bitmap bitmap = ((SignatureView) signTMDialogFragment.binding.signatureView).getBitmap();
            try {
                // With no bitmap the dialog is still dismissed, but the listener is not called.
                if (bitmap != null) {
                    // getUriForFile needs this authority to match a FileProvider configured for
                    // the app; otherwise it throws.
                    Uri uri = FileProvider.getUriForFile(applicationContext, "com.solbetor.hcssmobile.file", File.createTempFile("signature", ".png", applicationContext.getFilesDir()));
                    OutputStream openOutputStream = applicationContext.getContentResolver().openOutputStream(uri);
                    // PNG is lossless, so the quality argument 0 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, openOutputStream);
                    openOutputStream.close();
                    signTMDialogFragment.listener.onSignature(uri.toString());
                }
                signTMDialogFragment.dismiss();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }
}
