/*
 * Inflates a layout holding a ProgressBar and a WebView under a LinearLayout root and keeps the
 * three views. inflate creates the view with no parent and finds both children. If a lookup fails,
 * it throws a NullPointerException whose message is built from i.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class WebPageBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final WebView webView;

    public WebPageBinding(LinearLayout rootLayout, ProgressBar progressBar, WebView webView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params, so the caller
        // must add it to a hierarchy.
        View rootView = inflater.inflate(2131624670, null, false);
        // i changes only after the progress bar is found, so the two failure cases produce
        // different messages.
        int i = 2131429669;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView != null) {
                return new WebPageBinding((LinearLayout) rootView, progressBar, webView);
            }
            i = 2131430985;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
