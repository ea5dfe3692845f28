package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.VerticalTextView;

/**
 * Holds the views of a LinearLayout with a list, a VerticalTextView label, a frame and a divider.
 */
public final class VerticalTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView list;
    public final VerticalTextView verticalLabel;
    public final FrameLayout frame;
    public final View divider;

    public VerticalTextBinding(LinearLayout root,
                               RecyclerView list,
                               VerticalTextView verticalLabel,
                               FrameLayout frame,
                               View divider) {
        this.root = root;
        this.list = list;
        this.verticalLabel = verticalLabel;
        this.frame = frame;
        this.divider = divider;
    }

    /**
     * The LinearLayout passed to the constructor is the root.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
