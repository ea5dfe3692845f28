/*
 * Handles two dialog clicks, chosen by action. Action 0 takes the signature drawn in a
 * SignatureDialogFragment and writes it as a PNG into the adapter's signatures directory. It then
 * updates the row at the stored content URI, putting the file name in PhotoURI, or null when
 * saving failed. Any other action logs a crew pull-in event and starts the dispatcher service.
 */
package app.jha;




import app.timecard.TimeCard2;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.solbetor.hcssmobile.safety.jha.SignatureDialogFragment;
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.ixnotia.service.DispatcherResourceService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SignatureSaveClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and decides how target is cast: 0 expects a
     * SignatureDialogFragment, and any other value expects a CyroLiaActivity.
     */
    public final int action;
    public final Object target;

    public SignatureSaveClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bitmap bitmap;
        File file2;
        String name;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                SignatureDialogFragment signatureDialogFragment = (SignatureDialogFragment) obj;
                CaptureImageFunction captureImageFunction = signatureDialogFragment.getBitmapHolder();
                // If the holder, the signature view or its bitmap is missing, the click returns
                // without saving or updating anything.
                if (captureImageFunction != null && signatureDialogFragment.getSignatureView() != null && (bitmap = signatureDialogFragment.getSignatureView().getBitmap()) != null) {
                    // first is cast to the signature adapter here, and second is cast to the
                    // content Uri for the update below.
                    SignatureJhaFragment.SignatureAdapter signatureAdapter = (SignatureJhaFragment.SignatureAdapter) captureImageFunction.first;
                    File file3 = new File(signatureAdapter.signaturesDir);
                    // mkdirs is tried only when the directory is missing; if it fails, file2 stays
                    // null and no file is written.
                    if (!file3.exists() && !file3.mkdirs()) {
                        file2 = null;
                    } else {
                        Locale locale = Locale.US;
                        // ddMMyyyy_HH:mm:ss in Locale.US gives ASCII digits at one-second
                        // precision. Two saves within the same second get the same name, and
                        // FileOutputStream truncates the file, so the later save overwrites the
                        // earlier one.
                        String fileName = "JHAsig_" + new SimpleDateFormat("ddMMyyyy_HH:mm:ss", locale).format(new Date()) + ".png";
                        file2 = new File(signatureAdapter.signaturesDir + File.separator + fileName);
                    }
                    if (file2 == null) {
                        Log.d("JhaSignatureDialog", "Error creating media file, check storage permissions: ");
                        name = null;
                    } else {
                        // The name is recorded only when writing succeeded; otherwise PhotoURI is
                        // stored as null.
                        name = file2.getName();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            // For PNG the quality value 90 is ignored because the format is
                            // lossless. A false return keeps the file on disk but records no name.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
                                name = null;
                            }
                            fileOutputStream.close();
                        } catch (FileNotFoundException e) {
                            Log.d("JhaSignatureDialog", "File not found: " + e.getMessage());
                            name = null;
                        } catch (IOException e2) {
                            Log.d("JhaSignatureDialog", "Error accessing file: " + e2.getMessage());
                            name = null;
                        }
                    }
                    String str = name;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("PhotoURI", str);
                    // The row update goes through the adapter's fragment's activity. With a null
                    // where clause and null arguments, the URI alone selects the rows, and it runs
                    // even when name is null.
                    signatureAdapter.fragment.getActivity().getContentResolver().update((Uri) captureImageFunction.second, contentValues, null, null);
                    return;
                }
                return;
            // Any other action needs target to be a CyroLiaActivity. It logs the event, then
            // starts the dispatcher service for the crew and the current time card's date.
            default:
                CyroLiaActivity cyroLiaActivity = (CyroLiaActivity) obj;
                cyroLiaActivity.analytics.logEvent("pull_in_crew", null);
                // The date comes from the current time card header's entity, and the foreman code
                // comes from the activity.
                DispatcherResourceService.Starter.start(cyroLiaActivity, cyroLiaActivity.getForemanCode(), cyroLiaActivity.getTimeCardData().getHeader().getEntity().getLocalDate(), true);
                return;
        }
    }
}
