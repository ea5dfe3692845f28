/*
 * Holds a row's root and image as Object fields and exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Photo row binding: payload holds the row's LinearLayout and tabHostFragment its ImageView.
 */
public final class ToolItemsFactory
        implements androidx.viewbinding.ViewBinding {
    public final Object tabHostFragment;
    public final Object payload;

    public ToolItemsFactory(Object payload, Object tabHostFragment)
    {
        this.payload = tabHostFragment;
        this.tabHostFragment = payload;
    }

    /**
     * With this constructor payload holds the LinearLayout, which getRoot then returns.
     */
    public ToolItemsFactory(LinearLayout layout, ImageView imageView) {
        this.payload = layout;
        this.tabHostFragment = imageView;
    }

    @Override
    public View getRoot() {
        // The cast requires payload to be a LinearLayout or null; any other object throws
        // ClassCastException.
        return (LinearLayout)this.payload;
    }
}
