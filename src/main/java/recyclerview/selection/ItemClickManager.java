/*
 * Installs click, long-click and context-click handlers on each child view passed to d. Clicks and
 * long clicks are sent to the registered item listeners with an int position obtained through the
 * stored RecyclerView, and a position of -1 is dropped. The handlers use the stored RecyclerView,
 * so setRecyclerView must be called before any click arrives. d installs a handler only for a
 * listener that exists when it runs, so a listener set later does not reach views already passed
 * in.
 */
package recyclerview.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickManager implements RecyclerView.OnChildAttachStateChangeListener {
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public final View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder vh = recyclerView.R(v);
                if (vh != null) {
                    int position = vh.c();
                    // A position of -1 is never reported to the listener.
                    if (position == -1) {
                        return;
                    }

                    onItemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        }
    };
    public final View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View v) {
            // Stays false unless the listener consumed the event, so the view's default long-click
            // handling still applies.
            boolean handled = false;
            if (onItemLongClickListener != null) {
                RecyclerView.ViewHolder vh = recyclerView.R(v);
                if (vh != null) {
                    int position = vh.c();
                    if (position != -1 && onItemLongClickListener.onItemLongClick(position, v)) {
                        handled = true;
                    }
                }
            }

            return handled;
        }
    };

    /**
     * Turns a context click, such as a mouse right-click, into a long click, so it reaches the
     * long-click handler when one is installed.
     */
    public static final class ContextClickListener implements View.OnContextClickListener {

        @Override
        public final boolean onContextClick(View v) {
            return v.performLongClick();
        }
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        // Passing the RecyclerView already stored changes nothing.
        if (this.recyclerView == recyclerView) {
            return;
        }

        if (this.recyclerView != null) {
            if (this.recyclerView.S0 != null) {
                this.recyclerView.S0.remove(this);
            }
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.k(this);
        }
    }

    @Override
    public final void b(View view) {}

    @Override
    public final void d(View view) {
        if (onItemClickListener != null) {
            view.setOnClickListener(clickHandler);
        }
        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(longClickHandler);
        }

        // Every view gets the context-click handler, even when no long-click listener exists.
        view.setOnContextClickListener(new ContextClickListener());
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, View view);
    }
}
