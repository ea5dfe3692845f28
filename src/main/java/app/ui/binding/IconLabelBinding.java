/*
 * Binds an already inflated ConstraintLayout that holds an icon and a label. bind looks up both
 * children by id and wraps them with the root, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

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

    public static IconLabelBinding bind(View rootView) {
        // id is set before each lookup, so after a break it names the lookup that failed.
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
            // A null result leaves the labeled block at once, so the label lookup never runs and
            // the throw below reports icon_view.
            if (view == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new IconLabelBinding((ConstraintLayout) rootView, view, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
