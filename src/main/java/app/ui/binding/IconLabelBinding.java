package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An icon and a label inside a ConstraintLayout row. getRoot returns that layout so it can be
 * attached to a parent.
 */
public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;

    public IconLabelBinding(ConstraintLayout layout, AppCompatImageView view,
            AppCompatTextView textView) {
        this.rootLayout = layout;
        this.iconView = view;
        this.labelText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
