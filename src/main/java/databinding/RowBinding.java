/*
 * Holds the form selection screen's views: a FrameLayout root that getRoot returns, a floating
 * action button, a header ConstraintLayout with its info TextView, and the RecyclerView of forms.
 * Nothing here inflates or looks views up, so the caller must supply them in the constructor's
 * parameter order.
 */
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
    public final FrameLayout frame;
    public final FloatingActionButton actionButton;
    public final ConstraintLayout container;
    public final TextView infoView;
    public final RecyclerView contentView;

    public RowBinding(FrameLayout frame, FloatingActionButton actionButton, ConstraintLayout container, TextView infoView, RecyclerView contentView) {
        this.frame = frame;
        this.actionButton = actionButton;
        this.container = container;
        this.infoView = infoView;
        this.contentView = contentView;
    }

    @Override
    public FrameLayout getRoot() {
        return frame;
    }
}
