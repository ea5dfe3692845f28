package recyclerview.selection;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mirrors the tracker's selection onto each bound row view. The tracker may be null, in which case
 * rows are left as they are.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    public final SelectionTracker tracker;
    public RecyclerView recyclerView;

    /**
     * Construct a new selectable adapter without a selection tracker.
     */
    public SelectableAdapter() {
        this(null);
    }

    /**
     * Construct a new selectable adapter with selection tracker.
     * @param selectionTracker Selection tracker object that manages selection state.
     *                         This can be null if selection is not enabled.
     */
    public SelectableAdapter(SelectionTracker selectionTracker) {
        tracker = selectionTracker;
    }

    public abstract void onSelectionChanged(int position);

    @Override
    public final void x(RecyclerView recView) {
        // Kept from x until B clears it.
        recyclerView = recView;
    }

    @Override
    public void B(RecyclerView recView) {
        recyclerView = null;
    }

    @Override
    public void y(VH vh, int position) {
        if (tracker != null) {
            // Any tracker other than ItemSelectionTracker throws ClassCastException here.
            ItemSelectionTracker t = (ItemSelectionTracker) tracker;
            View vitem = (vh).f;
            // Checkable views get setChecked; other views get the activated state instead.
            if (vitem instanceof Checkable) {
                ((Checkable) vitem).setChecked(t.isSelected(position));
            } else {
                vitem.setActivated(t.isSelected(position));
            }
        }
    }
}
