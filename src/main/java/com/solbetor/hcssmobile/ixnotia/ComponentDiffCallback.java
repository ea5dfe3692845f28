/*
 * Tells DiffUtil how a saved snapshot of quantity rows maps onto the rows the quantity adapter
 * holds now, matching rows by their quantity id.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.recyclerview.widget.DiffUtil;

import app.timecard.TimeCardEntryList;

import java.util.ArrayList;

public final class ComponentDiffCallback extends DiffUtil.Callback {

    /**
     * The old list that is compared against the adapter's items
     */
    public final ArrayList oldList;

    /**
     * Points to the quantity adapter
     */
    public final QuantityFragment.QuantityAdapter owner;

    /**
     * Capture the old list before the adapter's items are replaced. The new side is read live from
     * owner.items each time DiffUtil asks.
     */
    public ComponentDiffCallback(QuantityFragment.QuantityAdapter owner,
                          ArrayList oldList) {
        super();
        this.owner = owner;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.owner.items.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old list is untyped, so each old element is cast to TimeCardEntryList; any other
        // element type throws ClassCastException here.
        return ((TimeCardEntryList) this.oldList.get(oldItemPosition)).quantityId() ==
                this.owner.items.get(newItemPosition).quantityId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Because this reuses the id check, any matched pair counts as unchanged, so DiffUtil
        // never reports a content change for a row.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
