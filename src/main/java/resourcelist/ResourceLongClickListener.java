package resourcelist;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView;

/**
 * A long press on a resource row of the time card grid. While the grid is in entry mode the list
 * is locked (no drag), and the press selects every cell of that resource's row; otherwise it is
 * left to the list's drag.
 */
public final class ResourceLongClickListener implements View.OnLongClickListener {
    public final ResourceRecyclerView.ResourceViewHolder holder;

    public ResourceLongClickListener(ResourceRecyclerView.ResourceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ResourceRecyclerView list = holder.outer;
        if (!list.isLocked || list.longClickListener == null) {
            return false;
        }
        list.longClickListener.selectResource(holder.getItemId());
        return true;
    }
}
