package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A toolbar above a list in a LinearLayout. getRoot returns that LinearLayout.
 */
public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarListBinding(LinearLayout rootLayout, RecyclerView recyclerView,
            Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
