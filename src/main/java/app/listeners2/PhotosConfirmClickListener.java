/*
 * Dialog button handler that opens the system media picker, limited to images, through the
 * fragment's launcher, so the pick result goes to the callback registered with that launcher.
 */
package app.listeners2;

import android.content.DialogInterface;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solbetor.hcssmobile.fragments.PhotosFragment;

public final class PhotosConfirmClickListener implements DialogInterface.OnClickListener {
    public final PhotosFragment photosFragment;

    public PhotosConfirmClickListener(PhotosFragment photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhotosFragment photosFragment = this.photosFragment;
        // Fails fast with a NullPointerException if the fragment reference is null.
        photosFragment.getClass();
        ActivityResultContracts.PickVisualMedia.ImageOnly type = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        PickVisualMediaRequest.Builder permissionRequest = new PickVisualMediaRequest.Builder();
        // ImageOnly keeps videos out of the picker.
        permissionRequest.setMediaType(type);
        photosFragment.permissionLauncher.launch(permissionRequest.build());
    }
}
