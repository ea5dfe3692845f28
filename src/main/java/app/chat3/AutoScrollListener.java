/*
 * Keeps a channel list at its top when rows change at position 0. The constructor requires the
 * list's layout manager to be a LinearLayoutManager. Both observer callbacks route a position into
 * scrollToTopIfNeeded, which acts only if the list is idle and already at the top.
 */
package app.chat3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.getstream.chat.android.ui.feature.channels.list.internal.SimpleChannelListView;

public final class AutoScrollListener extends RecyclerView.AdapterDataObserver {
    public final SimpleChannelListView listView;
    public final LinearLayoutManager layoutManager;

    public AutoScrollListener(SimpleChannelListView listView) {
        this.listView = listView;
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        // A null layout manager also fails this instanceof check, so it ends up in the exception
        // below too.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            throw new IllegalStateException("Auto scroll only works with LinearLayoutManager");
        }
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void d(int i, int i2) {
        scrollToTopIfNeeded(i);
    }

    @Override
    public final void e(int i, int i2) {
        // Uses the lower of the two positions, so a change touching row 0 from either side counts.
        // For example, e(5, 0) checks 0 and may scroll, while e(3, 7) checks 3 and returns.
        scrollToTopIfNeeded(Math.min(i, i2));
    }

    public final void scrollToTopIfNeeded(int i) {
        // Only a change at position 0 can push new rows above the visible ones, so every other
        // position is ignored.
        if (i != 0) {
            return;
        }
        SimpleChannelListView simpleChannelListView = this.listView;
        // A scroll state of 0 means idle. canScrollVertically(-1) being false means nothing lies
        // above, so a user mid-fling or reading further down is never moved.
        if (simpleChannelListView.getScrollState() == 0 && !simpleChannelListView.canScrollVertically(-1)) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            if (linearLayoutManager.l1() == 0) {
                linearLayoutManager.O0(0);
            }
        }
    }
}
