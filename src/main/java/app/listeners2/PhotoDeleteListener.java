package app.listeners2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import app.model3.AssociatedPhoto;

import com.solbetor.hcssmobile.fragments.PhotosFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The delete button of a photo's confirm dialog: the photo card's listener removes the photo, and
 * the card shows its list without it (the fragment is the one whose view holds the row).
 */
public final class PhotoDeleteListener implements DialogInterface.OnClickListener {
    public final PhotosFragment.PhotoAdapter adapter;
    public final PhotosFragment.PhotoAdapter.PhotoAdapterItem item;

    public PhotoDeleteListener(PhotosFragment.PhotoAdapter adapter, PhotosFragment.PhotoAdapter.PhotoAdapterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhotosFragment photosFragment = FragmentManager.findFragment(this.item.itemView);
        AssociatedPhoto photo = this.item.getPhoto();
        List<AssociatedPhoto> remaining = new ArrayList<>(this.adapter.getItems());
        remaining.remove(photo);
        String tag = photosFragment.getTag();
        photosFragment.getListener().onPhotoRemoved(photo, tag != null ? tag : "");
        photosFragment.updatePhotos(remaining);
    }
}
