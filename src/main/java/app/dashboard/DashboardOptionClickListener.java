/*
 * Dialog button handler that opens the system photo picker limited to images.
 */
package app.dashboard;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public final class DashboardOptionClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public DashboardOptionClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Build an image-only request and hand it to the picker launcher.
        ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
        // The which index is ignored, so any button using this listener opens the picker; the
        // chosen image goes to whatever result callback was registered with the launcher from
        // getPickMediaLauncher, and this method only launches it.
        activity.getPickMediaLauncher().launch(request);
    }
}
