/*
 * Wraps the photo thumbnail layout, whose top view is the image itself, so no child lookup is
 * needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

/**
 * A photo thumbnail; the image view is the whole item.
 */
public final class ItemPhotoBinding implements ViewBinding {
    /**
     * root, rootView and imageView all refer to the one inflated ImageView.
     */
    public final ImageView root;
    public final ImageView rootView;
    public final ImageView imageView;

    private ItemPhotoBinding(ImageView root, ImageView rootView, ImageView imageView) {
        this.root = root;
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; the caller adds the root itself.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_photo_image, parent, false));
    }

    private static ItemPhotoBinding bind(View rootView) {
        // No lookup and no null check. The only requirement is that the layout's top view is an
        // ImageView; otherwise the cast throws ClassCastException.
        return new ItemPhotoBinding((ImageView) rootView, (ImageView) rootView, (ImageView) rootView);
    }
}
