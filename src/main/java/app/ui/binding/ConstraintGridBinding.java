package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with a title and an inner ConstraintLayout content area holding
 * six text views.
 */
public final class ConstraintGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ConstraintLayout content;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;
    public final TextView fifth;
    public final TextView sixth;

    /**
     * Each reference is stored exactly as passed. The outer root and content are distinct
     * ConstraintLayouts and must not be swapped.
     */
    public ConstraintGridBinding(ConstraintLayout root,
                                 TextView title,
                                 ConstraintLayout content,
                                 TextView first,
                                 TextView second,
                                 TextView third,
                                 TextView fourth,
                                 TextView fifth,
                                 TextView sixth) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
