package app.listeners2;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.fragments.PhotosFragment;

public final class PhotosConfirmClickListener implements DialogInterface.OnClickListener {
    public final PhotosFragment photosFragment;

    public PhotosConfirmClickListener(PhotosFragment photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhotosFragment photosFragment = this.photosFragment;
        // getClass() throws NullPointerException if the fragment is null, before the request is
        // built.
        photosFragment.getClass();
        j.f_2.c_2 type = j.f_2.c_2.a;
        i.k_2 permissionRequest = new i.k_2();
        permissionRequest.a = type;
        // Opens the media picker with the request of type j.f_2.c_2.a.
        photosFragment.mediaPickerLauncher.a(permissionRequest);
    }
}
