package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// The view binding of the template dialog: a LinearLayout root with a label and a list.
public final class RequestBinding implements ViewBinding {

    /**
     * Typed as Object; the dialog casts each to its view's type.
     */
    public final Object handler;
    public final Object label;
    public final Object root;

    public RequestBinding(LinearLayout root, TextView label, RecyclerView handler) {
        this.root = root;
        this.label = label;
        this.handler = handler;
    }

    /**
     * Valid only on an instance built with the view constructor, where root is a LinearLayout.
     */
    @Override
    public View getRoot() {
        return (LinearLayout) root;
    }
}
