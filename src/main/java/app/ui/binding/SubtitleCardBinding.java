package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SubtitleCardBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The two AppCompatTextView arguments share a type. The first becomes titleText and the second
     * subtitleText, so their order matters.
     */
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
}
