package app.ui.binding;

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

    /**
     * title is the root. subtitle is held alongside it and is never returned here.
     */
    @Override
    public final View getRoot() {
        return title;
    }
}
