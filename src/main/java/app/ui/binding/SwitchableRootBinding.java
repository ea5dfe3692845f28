/*
 * Holds one of two screen shapes, and kind records which constructor built the instance. Kind 0
 * holds a LinearLayout container, an EditText, a list and a SwipeRefreshLayout. Kind 1 holds a
 * ConstraintLayout container, a FrameLayout, a TextView and a list. getRoot uses kind to cast
 * container back to the right layout type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final View first;
    public final RecyclerView list;

    public final ViewGroup container;
    /**
     * Fixed by the constructor, not passed in, so kind always agrees with the container type it
     * was built with.
     */
    public final int kind;

    public SwitchableRootBinding(EditText first, LinearLayout container, RecyclerView list, SwipeRefreshLayout second) {
        this.kind = 0;
        this.container = container;
        this.first = first;
        this.list = list;
        this.second = second;
    }

    /**
     * Java allows this field to be declared after the first constructor; both constructors still
     * assign it exactly once.
     */
    public final View second;

    public SwitchableRootBinding(ConstraintLayout container, FrameLayout first, TextView second, RecyclerView list) {
        this.kind = 1;
        this.container = container;
        this.first = first;
        this.second = second;
        this.list = list;
    }

    @Override
    public final View getRoot() {

        // Kind 0 returns the LinearLayout, and kind 1 falls through to the ConstraintLayout cast.
        switch(kind) {
            case 0: return (LinearLayout) container;
            default:
        }

        return (ConstraintLayout) container;
    }
}
