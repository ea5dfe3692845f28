/*
 * Holds a SearchResultListView root with its icon, title text, progress bar and empty-state text.
 * getRoot returns that root, and the constructor only assigns fields, with no null checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

import viewbinding.ViewBinding;

public final class SearchResultListBinding implements ViewBinding {
    public final SearchResultListView rootView;

    /**
     * Both TextView fields are filled by position: titleText from the third argument and emptyText
     * from the fifth.
     */
    public final TextView emptyText;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView titleText;

    // the results list is accepted but not kept
    public SearchResultListBinding(
            SearchResultListView rootView,
            ImageView iconView,
            TextView titleText,
            ProgressBar progressBar,
            TextView emptyText,
            RecyclerView searchResultsRecyclerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
