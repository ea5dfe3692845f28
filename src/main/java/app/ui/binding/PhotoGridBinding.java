/*
 * Binds the photo grid layout. inflate creates the root from a layout resource and may add it to a
 * parent, then bind finds the FlinglessRecyclerView and the caption TextView by id. If either
 * lookup fails, bind throws a NullPointerException naming the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.photo.FlinglessRecyclerView;

public final class PhotoGridBinding implements androidx.viewbinding.ViewBinding {
    public final TextView captionView;
    public final FlinglessRecyclerView photoList;
    public final LinearLayout rootLayout;

    public PhotoGridBinding(LinearLayout rootLayout, FlinglessRecyclerView recyclerView,
            TextView textView) {
        this.rootLayout = rootLayout;
        this.photoList = recyclerView;
        this.captionView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static PhotoGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then adding by hand gives the root layout parameters from parent
        // while leaving attachment to the flag; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    public static PhotoGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.photo_list;
            FlinglessRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }
            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PhotoGridBinding((LinearLayout) rootView, photoList, captionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
