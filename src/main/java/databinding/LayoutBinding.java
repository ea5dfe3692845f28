package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Equipment picker: toolbar, search box, the list in its refresh layout with its empty text, and the add button.
 * The field names do not follow roles: mainView is the refresh layout, trailingView the list,
 * headerView the toolbar, leadingView the search box, secondaryText the add button, primaryText the
 * empty text.
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final View headerView;
    public final View leadingView;
    public final TextView primaryText;
    public final View mainView;
    public final View trailingView;
    public final TextView secondaryText;

    public LayoutBinding(TextView secondaryText, LinearLayout root, TextView primaryText, View headerView, View trailingView, View mainView, View leadingView) {
        this.secondaryText = secondaryText;
        this.root = root;
        this.primaryText = primaryText;
        this.headerView = headerView;
        this.trailingView = trailingView;
        this.mainView = mainView;
        this.leadingView = leadingView;
    }

    /**
     * The equipment row (R.layout.list_item_equipment_resource): mainView is the state icon, headerView the row,
     * primaryText and secondaryText the code and description, leadingView and trailingView the
     * resource and parent buttons.
     */
    public LayoutBinding(LinearLayout root, View leadingView, View trailingView, View mainView, View headerView, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.mainView = mainView;
        this.headerView = headerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
