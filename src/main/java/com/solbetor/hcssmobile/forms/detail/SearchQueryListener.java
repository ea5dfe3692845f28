/*
 * Stores the picker search text in the view model's saved state under state_search_text, on every
 * change and on submit.
 */
package com.solbetor.hcssmobile.forms.detail;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PickerFragment fragment;

    public SearchQueryListener(PickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        // Null text leaves the stored value unchanged. Returning true marks the event handled, so
        // SearchView takes no default action.
        if (text != null) {
            this.fragment.getViewModel().getSavedStateHandle().set("state_search_text", text);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        if (text != null) {
            this.fragment.getViewModel().getSavedStateHandle().set("state_search_text", text);
        }
        return true;
    }
}
