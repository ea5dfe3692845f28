/*
 * Pairs a content object with a label object and exposes the content as the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class LabelPairHolder implements androidx.viewbinding.ViewBinding {
    public final Object contentView;
    public final Object labelView;

    public LabelPairHolder(Object content, Object label) {
        this.contentView = content;
        this.labelView = label;
    }

    @Override
    public View getRoot() {
        // The cast requires contentView to be a TextView or null; any other object throws
        // ClassCastException.
        return (TextView)this.contentView;
    }
}
