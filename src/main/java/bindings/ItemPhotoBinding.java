/*
 * Inflates the item_photo layout and wraps its root FrameLayout and the image child. The
 * constructor is private, so inflate is the only way to get an instance, and every instance has a
 * found image.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Binding of one photo tile of the photos list.
 */
public final class ItemPhotoBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;

    private ItemPhotoBinding(FrameLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; the caller adds the root itself.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_photo, parent, false);
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        // A layout without the image child throws here, with that ID's resource name in the
        // message, so the image field is never null.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
        }
        return new ItemPhotoBinding((FrameLayout) rootView, image);
    }
}
