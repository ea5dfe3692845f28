package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Add-material dialog: filter field, and the material list inside its refresh layout. The dialog binds it itself.
 */
public final class DialogAddMaterialBinding implements ViewBinding {
    public final LinearLayout layout;
    public final View firstView;
    public final View thirdView;
    public final View secondView;
    // which layout the views come from
    public final int layoutType;

    public DialogAddMaterialBinding(LinearLayout layout, View firstView, View secondView, View thirdView, int layoutType) {
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.layoutType = layoutType;
    }

    @Override
    public LinearLayout getRoot() {
        return layout;
    }
}
