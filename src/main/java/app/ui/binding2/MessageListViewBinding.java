/*
 * Gives a MessageListView typed access to its own children: a RecyclerView, loading and
 * empty-state frames with their progress bar and text, and a scroll button. The root is the
 * MessageListView itself, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.getstream.chat.android.ui.feature.messages.list.MessageListView;
import io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView;

import viewbinding.ViewBinding;

public final class MessageListViewBinding implements ViewBinding {
    public final MessageListView rootView;

    public final FrameLayout emptyStateView;
    public final TextView emptyText;
    public final FrameLayout loadingView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ScrollButtonView scrollButton;

    /**
     * loadingView and emptyStateView are both FrameLayout and sit next to each other in this list,
     * so their argument order must match exactly.
     */
    public MessageListViewBinding(
            MessageListView rootView,
            RecyclerView recyclerView,
            TextView emptyText,
            ProgressBar progressBar,
            FrameLayout loadingView,
            FrameLayout emptyStateView,
            ScrollButtonView scrollButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.emptyStateView = emptyStateView;
        this.scrollButton = scrollButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
