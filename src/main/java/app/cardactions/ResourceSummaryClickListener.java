package app.cardactions;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;

import app.timecard.TimeCard;
import app.timecard.TimeCardResource;
import app.timecard.data.ValidationOutcome;

/**
 * A tap on the hours summary of an employee row of a cost-code card: opens the hour entry sheet
 * for that resource on the card's quantity.
 */
public final class ResourceSummaryClickListener implements View.OnClickListener {
    public final CyroLiaRecyclerView.TimeCardViewHolder holder;
    public final TimeCard timeCard;
    public final ValidationOutcome<TimeCardResource> resource;
    public final long resourceId;

    public ResourceSummaryClickListener(CyroLiaRecyclerView.TimeCardViewHolder holder, TimeCard timeCard,
                                        ValidationOutcome<TimeCardResource> resource, long resourceId) {
        this.holder = holder;
        this.timeCard = timeCard;
        this.resource = resource;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View v) {
        showHourEntry(holder, timeCard, resourceId);
    }

    /**
     * Does nothing when the card has no position or the fragment no manager.
     */
    static void showHourEntry(CyroLiaRecyclerView.TimeCardViewHolder holder, TimeCard timeCard, long resourceId) {
        int position = holder.getAdapterPosition();
        FragmentManager fManager = ((CyroLiaFragment) holder.outer.itemClickListener).getFragmentManager();
        if (position == RecyclerView.NO_POSITION || fManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("arg_quantity_id", timeCard.getDetails().get(position).getEntity().getRowId());
        bundle.putLong("arg_resource_id", resourceId);
        HourEntryDialog dialog = new HourEntryDialog();
        dialog.setArguments(bundle);
        dialog.show(fManager, null);
    }
}
