package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * holder and view are typed Object, as the shrunk class they come from also held other values
 * in them.
 */
public final class PairedViewBinding implements ViewBinding {
    public final Object holder;
    public final Object view;
    public final int layoutType;

    /**
     * layoutType comes from the caller. With 0, getRoot casts holder to CoordinatorLayout.
     */
    public PairedViewBinding(View view, View view2, int i) {
        this.layoutType = i;
        this.holder = view;
        this.view = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (CoordinatorLayout) this.holder;
            default:
                return (TextView) this.holder;
        }
    }
}
