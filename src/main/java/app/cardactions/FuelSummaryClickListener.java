package app.cardactions;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;

import app.timecard.TimeCard;
import app.timecard.TimeCardResource;
import app.timecard.data.ValidationOutcome;

/**
 * A tap on the hours summary of an equipment (fuel) row of a cost-code card: opens the hour entry
 * sheet for that resource on the card's quantity.
 */
public final class FuelSummaryClickListener implements View.OnClickListener {
    public final CyroLiaRecyclerView.TimeCardViewHolder holder;
    public final TimeCard timeCard;
    public final ValidationOutcome<TimeCardResource> resource;
    public final long resourceId;

    public FuelSummaryClickListener(CyroLiaRecyclerView.TimeCardViewHolder holder, TimeCard timeCard,
                                    ValidationOutcome<TimeCardResource> resource, long resourceId) {
        this.holder = holder;
        this.timeCard = timeCard;
        this.resource = resource;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View v) {
        ResourceSummaryClickListener.showHourEntry(holder, timeCard, resourceId);
    }
}
