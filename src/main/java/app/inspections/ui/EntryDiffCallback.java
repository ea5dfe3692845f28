/*
 * Tells DiffUtil how to match PhotoState list items: contents compare with equals, and item
 * identity depends on the subtype. INSTANCE serves as one shared callback, since the class holds
 * no state.
 */
package app.inspections.ui;

import androidx.recyclerview.widget.DiffUtil;

public final class EntryDiffCallback extends DiffUtil.ItemCallback
{
    public static final EntryDiffCallback INSTANCE = new EntryDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((inspection.PhotoState) oldItem).equals((inspection.PhotoState) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        inspection.PhotoState oldItem = (inspection.PhotoState) oldObject;
        inspection.PhotoState newItem = (inspection.PhotoState) newObject;
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        // Any two NoPhoto items count as the same item, two Photo items match only on equal ids,
        // and any other subtype throws NoWhenBranchMatchedException.
        if (!(oldItem instanceof inspection.PhotoState.NoPhoto)) {
            if (oldItem instanceof inspection.PhotoState.Photo) {
                if (((inspection.PhotoState.Photo)oldItem).getId() != ((inspection.PhotoState.Photo)newItem).getId()) {
                    return false;
                }
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return true;
    }
}
