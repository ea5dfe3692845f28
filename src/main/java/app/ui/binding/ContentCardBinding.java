/*
 * Caches the views of a content card under a ConstraintLayout root that getRoot returns: three
 * AppCompat texts, an action button and an icon. It is built only by its constructor, so callers
 * supply views they have already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentCardBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout root;
    public final AppCompatTextView valueText;

    /**
     * The three AppCompatTextView arguments are interchangeable by type, so position alone decides
     * the field: the second goes to titleText, the third to subtitleText and the fourth to
     * valueText. Keep this order when adding a view.
     */
    public ContentCardBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.valueText = appCompatTextView3;
        this.actionButton = appCompatButton;
        this.iconImage = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
