/*
 * Inflates the web PDF viewer layout and binds its message text, retry button and pages column
 * under a LinearLayout root. It offers only a one-argument inflate, so the view is always created
 * without a parent and the caller adds it itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The web PDF viewer: a message with its retry button, and the column the rendered pages go in.
 */
public final class WebPdfViewerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final Button retryButton;
    public final LinearLayout pages;

    private WebPdfViewerBinding(LinearLayout root, TextView messageText, Button retryButton, LinearLayout pages) {
        this.root = root;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.pages = pages;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebPdfViewerBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout width and height attributes are dropped. The container the caller adds it to
        // decides its size.
        View rootView = inflater.inflate(R.layout.web_pdf_viewer, null, false);
        return bind(rootView);
    }

    private static WebPdfViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.pages;
            // The pages view is assigned to a LinearLayout, so the layout must declare it as one.
            // Otherwise the cast of findChildViewById's generic result throws ClassCastException
            // here.
            LinearLayout pages = ViewBindings.findChildViewById(rootView, id);
            if (pages == null) {
                break missingId;
            }
            return new WebPdfViewerBinding((LinearLayout) rootView, messageText, retryButton, pages);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
