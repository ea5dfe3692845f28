/*
 * Binds an inflated ConstraintLayout holding an icon, a title and a subtitle. bind finds the three
 * children by id and wraps them with the root, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SubtitleCardBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public SubtitleCardBinding(ConstraintLayout constraintLayout,
            AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SubtitleCardBinding bind(View rootView) {
        // id tracks the lookup in progress, and each break leaves it set, so the code after the
        // block reports the missing id.
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            // The title and subtitle share the type AppCompatTextView, so the constructor call
            // below keeps them apart only by order: title_text second and subtitle_text third,
            // after the icon.
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SubtitleCardBinding((ConstraintLayout) rootView, appCompatImageView, appCompatTextView, appCompatTextView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
