package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * An icon and a label in one row; the row is the root.
 */
public final class LinearRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout listRow;
    public final AppCompatImageView icon;
    public final TextView label;
    // which layout the views come from
    public final int layoutType;

    public LinearRowBinding(LinearLayout root, LinearLayout listRow, AppCompatImageView icon, TextView label, int layoutType) {
        this.root = root;
        this.listRow = listRow;
        this.icon = icon;
        this.label = label;
        this.layoutType = layoutType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
