/*
 * Binds an already inflated loading layout to its progress bar, throwing a NullPointerException
 * naming progress_bar when the bar is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * View references for the included loading layout: a progress bar shown while a list loads.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar progressBar;

    /**
     * Public, so callers can wrap views they already hold without the lookup in bind.
     */
    public LoadingLayoutBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The single lookup needs no id variable; the id is repeated in the error message instead.
     */
    public static LoadingLayoutBinding bind(View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progress_bar)));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new LoadingLayoutBinding((FrameLayout) rootView, progressBar);
    }
}
