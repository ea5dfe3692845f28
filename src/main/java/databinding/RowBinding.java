package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The form selection screen: header with its info text, the list of forms and the add button.
 */
public final class RowBinding implements ViewBinding {
    public final FrameLayout root;
    public final FloatingActionButton actionButton;
    public final ConstraintLayout frame;
    public final TextView infoView;
    public final RecyclerView contentView;

    public RowBinding(FrameLayout root, FloatingActionButton actionButton, ConstraintLayout frame, TextView infoView, RecyclerView contentView) {
        this.root = root;
        this.actionButton = actionButton;
        this.frame = frame;
        this.infoView = infoView;
        this.contentView = contentView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
