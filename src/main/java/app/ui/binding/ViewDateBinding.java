package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.DateView;
import com.solbetor.hcssmobile.views.VerticalTextView;

/**
 * DateView's own layout (view_date, merged into the view): the view itself, the time text (uri),
 * its holder and the vertical date text (file), under the names DateView reads.
 */
public final class ViewDateBinding implements ViewBinding {
    public final DateView root;
    public final TextView uri;
    public final View holder;
    public final VerticalTextView file;

    public ViewDateBinding(DateView root, TextView uri, View holder, VerticalTextView file) {
        this.root = root;
        this.uri = uri;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
