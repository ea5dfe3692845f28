/*
 * Interface with no members, which ItemSelectionTracker implements.
 */
package recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionTracker<VH extends RecyclerView.ViewHolder> {
}
