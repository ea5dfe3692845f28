package app.cardactions;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;

/**
 * A tap on an equipment (fuel) row of a cost-code card: the card's fragment opens the equipment's
 * edit dialog for that resource.
 */
public final class FuelRowClickListener implements View.OnClickListener {
    public final CyroLiaRecyclerView.TimeCardViewHolder holder;
    public final long resourceId;

    public FuelRowClickListener(CyroLiaRecyclerView.TimeCardViewHolder holder, long resourceId) {
        this.holder = holder;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View v) {
        ((CyroLiaFragment) holder.outer.itemClickListener).showEditDialog(2, resourceId);
    }
}
