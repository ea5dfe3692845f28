/*
 * Holds direct references to the views of a gallery layout rooted at a ConstraintLayout, so
 * callers reach each child through a final field instead of searching the hierarchy again. The
 * constructor only stores what it is given and checks nothing, so the views must already have been
 * found before construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.ViewBinding;

public final class AttachmentGalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final ImageView coverImage;
    public final ImageView nextButton;
    public final ProgressBar progressBar;
    public final ImageView previousButton;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final ConstraintLayout bottomLayout;

    /**
     * The arguments come in a different order from the field declarations, so a call must follow
     * this parameter list and not the field list. Several parameters share a type (ImageView,
     * TextView, ConstraintLayout), so swapping two of them still compiles and binds each field to
     * the wrong view.
     */
    public AttachmentGalleryBinding(
            ConstraintLayout rootView,
            ImageView thumbnail,
            TextView titleText,
            ConstraintLayout contentLayout,
            ImageView previousButton,
            ImageView nextButton,
            ViewPager2 viewPager,
            TextView counterText,
            ProgressBar progressBar,
            ImageView coverImage,
            ConstraintLayout bottomLayout,
            TextView captionText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        this.counterText = counterText;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
