/*
 * Flattens sections into one RecyclerView list in which each section is a header row followed by
 * its items. The observer rebuilds sectionOffsets, the header position of each section, and
 * itemCount whenever the adapter reports a full data change; every position lookup then
 * binary-searches those offsets, caching the result per position, to tell headers from items and
 * to map an item to its section and index. Subclasses supply counts, view types, ids and binding
 * per section.
 */
package app.filemanager;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public abstract class SectionedRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Strictly increasing, since each section adds at least its header, which
     * Collections.binarySearch depends on.
     */
    public final ArrayList sectionOffsets = new ArrayList();
    // Caches the binary search result over the section offsets per position
    public final SparseArray<Integer> sectionCache = new SparseArray<>();
    /**
     * Stays 0 until the first onChanged, so nothing shows before notifyDataSetChanged is called.
     */
    public int itemCount;

    public abstract long getItemIdAt(int i, int i2);

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int i);

    public abstract int getSectionItemViewType(int i);

    public abstract int getHeaderViewType(int i);

    public abstract void onBindHeaderViewHolder(VH vh, int i);

    public abstract void onBindItemViewHolder(VH vh, int i, int i2);

    @SuppressLint({"UseSparseArrays"})
    public SectionedRecyclerAdapter() {
        setHasStableIds(true);
        // Only onChanged is handled, so data changes must be reported with notifyDataSetChanged;
        // range notifications leave offsets, count and cache as they were.
        registerAdapterDataObserver(new SectionObserver());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        Integer where = this.sectionCache.get(position);
        if (where == null) {
            where = Collections.binarySearch(this.sectionOffsets, position);
            this.sectionCache.put(position, where);
        }
        if (where.intValue() >= 0) {
            // Header ids run -2, -3, ... by section index, which keeps them apart from
            // RecyclerView.NO_ID (-1).
            return (-2) - getSectionIndex(position);
        }
        int sectionIndex = getSectionIndex(position);
        int positionInSection = getPositionInSection(position);
        return getItemIdAt(sectionIndex, positionInSection);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Integer where = this.sectionCache.get(position);
        if (where == null) {
            where = Collections.binarySearch(this.sectionOffsets, position);
            this.sectionCache.put(position, where);
        }
        if (where.intValue() >= 0) {
            int sectionIndex = getSectionIndex(position);
            return getHeaderViewType(sectionIndex);
        }
        int sectionIndex2 = getSectionIndex(position);
        int positionInSection = getPositionInSection(position);
        // Item view types depend only on the section, not on the position within it.
        return getSectionItemViewType(sectionIndex2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(VH viewHolder, int position) {
        Integer where = this.sectionCache.get(position);
        if (where == null) {
            where = Collections.binarySearch(this.sectionOffsets, position);
            this.sectionCache.put(position, where);
        }
        if (where.intValue() >= 0) {
            onBindHeaderViewHolder(viewHolder, getSectionIndex(position));
        } else {
            onBindItemViewHolder(viewHolder, getSectionIndex(position), getPositionInSection(position));
        }
    }

    public final int getSectionIndex(int position) {
        int i;
        Integer cached = this.sectionCache.get(position);
        if (cached == null) {
            cached = Collections.binarySearch(this.sectionOffsets, position);
            this.sectionCache.put(position, cached);
        }
        int insertionPoint = cached;
        Integer it = this.sectionCache.get(position);
        if (it == null) {
            Integer it2 = Integer.valueOf(Collections.binarySearch(this.sectionOffsets, position));
            this.sectionCache.put(position, it2);
            it = it2;
        }
        if (it.intValue() >= 0) {
            return insertionPoint;
        }
        // Not a header: the position belongs to the section before the insertion point
        int i2 = insertionPoint + 1;
        i = -i2;
        return i - 1;
    }

    public final int getPositionInSection(int position) {
        int sectionIndex = getSectionIndex(position);
        Object offset = this.sectionOffsets.get(sectionIndex);
        // Subtracting 1 skips the header: with offsets [0, 3], position 4 is index 0 in section 1.
        return (position - ((Integer) offset).intValue()) - 1;
    }

    public final class SectionObserver extends RecyclerView.AdapterDataObserver {
        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public final void onChanged() {
            SectionedRecyclerAdapter.this.sectionOffsets.clear();
            SectionedRecyclerAdapter.this.sectionCache.clear();
            SectionedRecyclerAdapter.this.itemCount = 0;
            for (int i = 0; i < SectionedRecyclerAdapter.this.getSectionCount(); i++) {
                // Sections of 2 and 3 items give offsets [0, 3] and itemCount 6: headers at 0 and
                // 3, items at 1-2 and 4-5.
                SectionedRecyclerAdapter.this.sectionOffsets.add(Integer.valueOf(SectionedRecyclerAdapter.this.itemCount));
                SectionedRecyclerAdapter.this.itemCount = SectionedRecyclerAdapter.this.itemCount + 1 + SectionedRecyclerAdapter.this.getSectionItemCount(i);
            }
        }
    }
}
