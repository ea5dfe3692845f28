/*
 * Binds a layout whose root is a single TextView: title and subtitle both point at that one view,
 * and getRoot returns it. inflate creates the view and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {
    public final TextView title;
    public final TextView subtitle;

    public PairTextBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return title;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false makes
     * inflate return the TextView itself rather than parent.
     */
    public static PairTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pair_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PairTextBinding bind(View rootView) {
        // A null root fails at once with a NullPointerException labelled rootView; a root that is
        // not a TextView fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView subtitle = (TextView) rootView;
        // The same TextView fills both slots, so setting text through subtitle also changes what
        // title shows.
        return new PairTextBinding(subtitle, subtitle);
    }
}
