package com.solbetor.hcssmobile.ixnotia;

import androidx.recyclerview.widget.DiffUtil;

import app.timecard.TimeCardQuantityEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Diff callback that compares quantity entries by their time card quantity id
 */
public final class ItemDiffCallback extends DiffUtil.Callback {

    /**
     * The old list
     */
    public final List oldList;

    /**
     * The new list that needs to go into the adapter
     */
    public final ArrayList newList;

    public ItemDiffCallback(ArrayList newList, List oldList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items match by getTimeCardQuantityId alone. Both lists must hold TimeCardQuantityEntry
        // objects, or the cast throws.
        return ((TimeCardQuantityEntry)this.oldList.get(oldItemPosition)).getTimeCardQuantityId() ==
                ((TimeCardQuantityEntry)this.newList.get(newItemPosition)).getTimeCardQuantityId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Matched items always count as unchanged, so DiffUtil reports moves, inserts and removals
        // but no content changes for them.
        return true;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
