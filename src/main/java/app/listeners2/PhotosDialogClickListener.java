/*
 * Dialog button handler that asks for confirmation before a photo is removed: it opens a second
 * dialog whose confirm button runs PhotoDeleteListener with the adapter and item captured here.
 */
package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solbetor.hcssmobile.fragments.PhotosFragment;
import com.solbetor.hcssmobile.R;

public final class PhotosDialogClickListener implements DialogInterface.OnClickListener {
    public final PhotosFragment photosFragment;
    public final PhotosFragment.PhotoAdapter parentItem;
    public final PhotosFragment.PhotoAdapter.PhotoAdapterItem dialogItem;

    public PhotosDialogClickListener(PhotosFragment.PhotoAdapter.PhotoAdapterItem dialogItem, PhotosFragment.PhotoAdapter parentItem, PhotosFragment photosFragment) {
        this.photosFragment = photosFragment;
        this.parentItem = parentItem;
        this.dialogItem = dialogItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotosFragment photosFragment = this.photosFragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(photosFragment.requireActivity());
        builder.setTitle(R.string.photo_delete_title);
        builder.setMessage(R.string.photo_delete_message);
        // The delete happens only through this button; the adapter and item are passed on
        // unchanged.
        builder.setPositiveButton(R.string.dialog_confirm_yes, new PhotoDeleteListener(parentItem, dialogItem));
        // A null listener still lets the button dismiss the dialog, so cancel leaves the photo in
        // place.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
