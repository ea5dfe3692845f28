package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the generic picker dialog: a search view above the list of options.
 */
public final class PickerBinding implements ViewBinding {
    public final ViewGroup root;
    public final View searchView;
    public final View listView;
    public final int variant;

    public PickerBinding(ViewGroup root, View searchView, View listView, int variant) {
        this.root = root;
        this.searchView = searchView;
        this.listView = listView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
