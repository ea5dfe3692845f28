package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.photo.FlinglessRecyclerView;

/**
 * Holds the views of a photo grid layout. getRoot returns the outer LinearLayout passed in.
 */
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
}
