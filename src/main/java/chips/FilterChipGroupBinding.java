/*
 * Wraps the inflated filter_chip_group layout, whose root view is the ChipGroup, so callers reach
 * that group through root or getRoot.
 */
package chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;

import com.solbetor.hcssmobile.R;

/**
 * The chip group that shows the active filters; the chips are added at bind time.
 */
public final class FilterChipGroupBinding implements ViewBinding {
    public final ChipGroup root;

    private FilterChipGroupBinding(ChipGroup root) {
        this.root = root;
    }

    @Override
    public ChipGroup getRoot() {
        return root;
    }

    public static FilterChipGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand, so parent must be
        // non-null whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.filter_chip_group, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static FilterChipGroupBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root view is not a ChipGroup.
        return new FilterChipGroupBinding((ChipGroup) rootView);
    }
}
