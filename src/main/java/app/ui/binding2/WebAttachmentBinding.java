/*
 * Holds a web attachment layout's icon, progress bar and WebView under a ConstraintLayout root
 * that getRoot returns. The constructor stores the views it receives without checking them, so a
 * null argument only shows up when that field is used.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class WebAttachmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebAttachmentBinding(
            ConstraintLayout rootView,
            ImageView iconView,
            ProgressBar progressBar,
            WebView webView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
