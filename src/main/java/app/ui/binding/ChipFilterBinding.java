/*
 * Keeps references to a filter panel: a tri-state checkbox, a RecyclerView of items and three
 * ChipGroups inside a LinearLayout root, which getRoot returns. Fields are final and set once
 * through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox;

import androidx.viewbinding.ViewBinding;

public final class ChipFilterBinding implements ViewBinding {
    public final ChipGroup categoryChips;
    public final TriStateCheckbox filterCheckbox;
    public final RecyclerView itemList;
    public final LinearLayout root;
    public final ChipGroup statusChips;
    public final ChipGroup tagChips;

    /**
     * The three ChipGroup arguments share a type and are assigned by position: the fourth goes to
     * categoryChips, the fifth to statusChips and the sixth to tagChips.
     */
    public ChipFilterBinding(LinearLayout linearLayout, TriStateCheckbox triStateCheckbox, RecyclerView recyclerView, ChipGroup chipGroup, ChipGroup chipGroup2, ChipGroup chipGroup3) {
        this.root = linearLayout;
        this.filterCheckbox = triStateCheckbox;
        this.itemList = recyclerView;
        this.categoryChips = chipGroup;
        this.statusChips = chipGroup2;
        this.tagChips = chipGroup3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
