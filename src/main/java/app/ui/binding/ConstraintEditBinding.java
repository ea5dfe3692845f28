/*
 * Groups a ConstraintLayout root with an icon, title, subtitle and detail texts and an edit field,
 * all handed in by the caller. Fields never change after construction, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final EditText input;

    /**
     * Arguments are stored as given, so a null passed here surfaces only when code later uses that
     * field.
     */
    public ConstraintEditBinding(ConstraintLayout root,
                                 ImageView icon,
                                 TextView title,
                                 TextView subtitle,
                                 TextView detail,
                                 EditText input) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.input = input;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
