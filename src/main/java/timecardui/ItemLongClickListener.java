package timecardui;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;

/**
 * A long press on a quantity (cost code) of the time card grid. While the grid is in entry mode
 * the list is busy (no drag), and the press selects every cell of that quantity's column;
 * otherwise it is left to the list's drag.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final QuantityRecyclerView.ItemViewHolder holder;

    public ItemLongClickListener(QuantityRecyclerView.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        QuantityRecyclerView list = holder.outer;
        if (!list.isBusy || list.longClickListener == null) {
            return false;
        }
        // the pressed row's quantity: holder.itemId is the card's id
        list.longClickListener.selectQuantity(
                list.adapter.data.getDetails().get(holder.getBindingAdapterPosition()).getEntity().getRowId());
        return true;
    }
}
