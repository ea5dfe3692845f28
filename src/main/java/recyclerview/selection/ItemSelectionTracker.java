/*
 * Tracks which adapter positions are checked in a RecyclerView. It keeps a position-to-boolean map
 * and, when adapter.s is true, a LongSparseArray keyed by adapter.m(position) that holds
 * positions. choiceMode sets the behaviour: 0 ignores updates and reports nothing selected, 2
 * allows any number of checked positions, and any other value keeps at most one. The observer
 * rewrites stored positions as items are inserted, removed or moved, so that checks follow their
 * items. recyclerView must be set before clear, enableMultipleChoice or setItemSelected, because
 * each of them reads its adapter.
 */
package recyclerview.selection;

import app.annot.FileUtils;

import android.util.SparseBooleanArray;

import androidx.collection.LongSparseArray;
import androidx.collection.t_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSelectionTracker implements SelectionTracker {
    /**
     * 0 means no choice, 1 single and 2 multiple, as the inline comments below say. Within this
     * class, enableMultipleChoice is the method that assigns it.
     */
    public int choiceMode = 0;
    /**
     * Keys are adapter positions. Values can be false, because multiple mode stores an uncheck as
     * a false entry rather than deleting it. enableMultipleChoice creates the array if it is
     * missing.
     */
    public SparseBooleanArray selections;
    /**
     * Changes only when a position's value actually flips. The observer never adjusts it.
     */
    public int checkedCount;
    public RecyclerView recyclerView;
    /**
     * Keyed by adapter.m(position) with the position as the value. enableMultipleChoice creates it
     * only when adapter.s is true.
     */
    public LongSparseArray<Integer> selectionIds;

    public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        // Handles an insertion of itemCount items at positionStart: each stored position at or
        // after the start moves up by itemCount. For example, checks at {2, 5} become {2, 7} after
        // d(3, 2). The results go into fresh arrays, because rewriting keys of the sorted array
        // while iterating it could skip or revisit entries.
        @Override
        public final void d(int positionStart, int itemCount) {
            if (selections != null) {
                RecyclerView.Adapter adapter =
                        recyclerView.getAdapter();
                SparseBooleanArray newPositions = new SparseBooleanArray();
                LongSparseArray<Integer> newIds = null;
                if (selectionIds != null && adapter != null && adapter.s) {
                    newIds = new LongSparseArray<>();
                }
                for (int i = 0; i < selections.size(); ++i) {
                    int position = selections.keyAt(i);
                    if (position >= positionStart) {
                        position += itemCount;
                    }
                    newPositions.put(position, selections.valueAt(i));
                    if (newIds != null) {
                        newIds.i(adapter.m(position), position);
                    }
                }

                selections = newPositions;
                if (newIds != null) {
                    selectionIds = newIds;
                }
            }
        }
        // Moves one item. The value at fromPosition is saved under toPosition, the item is removed
        // with f and reinserted with d so the other entries shift, and then the saved value is
        // written back. For example, with checks {1, 2}, moving 1 to 3 gives {1, 3}: the old 2
        // drops to 1 and the moved check lands on 3.
        @Override
        public final void e(int fromPosition, int toPosition) {
            if (selections != null) {
                RecyclerView.Adapter adapter =
                        recyclerView.getAdapter();
                boolean preserveIds = selectionIds != null && adapter != null && adapter.s;

                SparseBooleanArray moved = new SparseBooleanArray();
                // The loop runs exactly once, since a move always covers a single item.
                for (int i = fromPosition; i < fromPosition + 1; i++) {
                    moved.put(i - fromPosition + toPosition, selections.get(i));
                }

                // Removing before inserting clears the old slot before the gap opens at the
                // target, which is why toPosition is read in post-removal terms.
                f(fromPosition, 1);
                d(toPosition, 1);

                for (int i = 0; i < moved.size(); i++) {
                    int position = moved.keyAt(i);
                    selections.put(position, moved.valueAt(i));
                    if (preserveIds) {
                        selectionIds.i(adapter.m(position), position);
                    }
                }
            }
        }

        // Handles a removal of itemCount items from positionStart: entries inside the removed
        // range are dropped and later entries move down. For example, checks {1, 4, 6} become {1,
        // 4} after f(3, 2): the old 4 is gone and 6 shifts to 4.
        @Override
        public final void f(int positionStart, int itemCount) {
            if (selections != null) {
                RecyclerView.Adapter adapter =
                        recyclerView.getAdapter();
                SparseBooleanArray newPositions = new SparseBooleanArray();
                LongSparseArray<Integer> newIds = null;
                if (selectionIds != null && adapter != null && adapter.s) {
                    newIds = new LongSparseArray<>();
                }
                for (int i = 0; i < selections.size(); ++i) {
                    int position = selections.keyAt(i);
                    boolean atOrAfterStart = position >= positionStart;
                    boolean beforeEnd = position < positionStart + itemCount;
                    if (!atOrAfterStart || !beforeEnd) {
                        if (position >= positionStart + itemCount) {
                            position -= itemCount;
                        }
                        newPositions.put(position, selections.valueAt(i));
                        if (newIds != null) {
                            newIds.i(adapter.m(position), position);
                        }
                    }
                }

                selections = newPositions;
                if (newIds != null) {
                    selectionIds = newIds;
                }
            }
        }
    };

    /**
     * Empties both maps and resets the count, but keeps choiceMode. The adapter is then passed to
     * FileUtils.notifyDataSetChanged.
     */
    public final void clear() {
        if (selections != null) {
            selections.clear();
        }

        if (selectionIds != null) {
            selectionIds.c();
        }

        checkedCount = 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        FileUtils.notifyDataSetChanged(adapter);
    }

    /**
     * Returns null in mode 0 even if entries remain. Otherwise it returns the tracker's own array,
     * not a copy, so changes made by the caller alter the tracked state.
     */
    public final SparseBooleanArray getSelection() {
        if (choiceMode == 0) {
            return null;
        }

        return selections;
    }

    /**
     * Returns false in mode 0 or before the map exists. A position with no entry also reads as
     * false.
     */
    public final boolean isSelected(int position) {
        if (choiceMode != 0) {
            if (selections != null) {
                return selections.get(position);
            }
        }
        return false;
    }

    /**
     * A repeat call returns at once, and entries that already exist are kept.
     */
    public final void enableMultipleChoice() {
        if (choiceMode == 2) {
            return;
        }

        choiceMode = 2;
        if (selections == null) {
            selections = new SparseBooleanArray();
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (selectionIds == null && adapter != null && adapter.s) {
            selectionIds = new LongSparseArray<>();
        }
    }

    /**
     * Does nothing in mode 0 or when the RecyclerView has no adapter.
     */
    public final void setItemSelected(int position, boolean value) {
        if (choiceMode != 0) {
            if (recyclerView.getAdapter() == null) {
                return;
            }

            RecyclerView.Adapter adapter = recyclerView.getAdapter();

            if (choiceMode == 2) { // Multi
                // The old value is read first so that the count and the notification change only
                // on a real flip. For example, checking a row that is already checked does
                // neither.
                boolean oldVal = selections.get(position);
                selections.put(position, value);
                if (selectionIds != null && adapter.s) {
                    if (value) {
                        selectionIds.i(adapter.m(position), position);
                    } else {
                        long id = adapter.m(position);
                        int index = n0.a_2.b(selectionIds.s,
                                        selectionIds.f0,
                                id);
                        // A negative index leaves the id map as it is.
                        if (index >= 0 && selectionIds.A[index] != t_2.a) {
                            selectionIds.A[index] = t_2.a;
                            selectionIds.f = true;
                        }
                    }
                }

                if (oldVal != value) {
                    if (value) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }

                    // With layout direction 1, the whole adapter goes to notifyDataSetChanged.
                    // Otherwise only this position goes to notifyItemChanged.
                    if (recyclerView.getLayoutDirection () ==
                            1) { // View.LAYOUT_DIRECTION_RTL
                        FileUtils.notifyDataSetChanged(adapter);
                    } else {
                        FileUtils.notifyItemChanged(adapter, position);
                    }
                }
            } else {
                // Single-choice path: the one checked position is remembered so it can be
                // refreshed after it is replaced.
                int oldPosition = -1;
                if (choiceMode == 1) { // Single
                    if (selections != null && selections.size() == 1) {
                        oldPosition = selections.keyAt(0);
                    }
                }

                boolean hasIds = false;
                if ((selectionIds != null) && (adapter.s)) {
                    hasIds = true;
                }
                // Clears the map when checking a row, or when unchecking the row that is checked.
                // Unchecking any other row keeps the current check. For example, with {4} checked,
                // a call with (7, false) changes nothing but still notifies 4 and 7.
                if (value || isSelected(position)) { // Clear
                    selections.clear();

                    if (hasIds) {
                        selectionIds.c();
                    }
                }

                // Checking replaces the previous choice. For example, {4} followed by (7, true)
                // gives {7} and a count of 1, with both 4 and 7 notified.
                if (value) { // Put
                    selections.put(position, true);

                    if (hasIds) {
                        selectionIds.i(adapter.m(position), position);
                    }
                    checkedCount = 1;
                } else if (selections.size() == 0 || !selections.valueAt(0)) {
                    checkedCount = 0;
                }

                if (oldPosition != -1 && oldPosition != position) {
                    FileUtils.notifyItemChanged(adapter, oldPosition);
                }
                FileUtils.notifyItemChanged(adapter, position);
            }
        }
    }
}
