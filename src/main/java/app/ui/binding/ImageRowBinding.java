/*
 * Binds the image_row layout, a LinearLayout holding an inner content layout, a title and an icon.
 * inflate builds the tree and hands it to bind, which checks the three children in a fixed order
 * and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final LinearLayout root;
    public final TextView titleText;

    public ImageRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, ImageView imageView) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.titleText = textView;
        this.iconImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageRowBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, and the break exits with that id, so the
        // error names the first absent view. For example, it names icon_image when only that view
        // is missing.
        missingId: {
            id = R.id.content_layout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rootView must itself be the LinearLayout root, or the cast throws.
            return new ImageRowBinding((LinearLayout) rootView, linearLayout2, textView, imageView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
