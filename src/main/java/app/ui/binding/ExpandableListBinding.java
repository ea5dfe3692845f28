package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Expandable list screen with a toolbar and a text view for the empty state.
 */
public final class ExpandableListBinding implements ViewBinding {
    public final TextView emptyText;
    public final ExpandableListView expandableList;
    public final LinearLayout root;
    public final Toolbar toolbar;

    /**
     * Each argument has a distinct type, so only the root's position matters for getRoot.
     */
    public ExpandableListBinding(LinearLayout linearLayout, Toolbar toolbar, TextView textView, ExpandableListView expandableListView) {
        this.root = linearLayout;
        this.toolbar = toolbar;
        this.emptyText = textView;
        this.expandableList = expandableListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
