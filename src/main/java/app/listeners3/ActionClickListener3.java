/*
 * Click handler whose action picks both the holder type and the work: action 0 removes a tag from
 * a tag row, and any other value refreshes a meeting selection off the main thread. The holder is
 * cast to match the action, so a mismatched pair throws ClassCastException on click.
 */
package app.listeners3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.ixnotia.TagDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import app.meetings.ui.MeetingSelectionViewHolder;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.tasks.MeetingSelectionRunnable;

public final class ActionClickListener3 implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;


    public final int action;

    public ActionClickListener3(RecyclerView.ViewHolder holder, int action1) {
        this.action = action1;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            // The subquery keeps at most one _id, the highest one for this quantity and tag, so
            // each click deletes one row at most.
            case 0: {
                ((TagDialog.TagViewHolder) this.holder).queryHandler.startDelete(1, null, CyroLiaContract.QuantityTagUris.quantityTagUri, "ixnotia_quantity_tag._id IN (SELECT _id FROM ixnotia_quantity_tag WHERE quantity_id=? AND tag_guid=? ORDER BY _id DESC LIMIT 1)", new String[]{String.valueOf(((TagDialog.TagViewHolder) this.holder).quantityId), ((TagDialog.TagViewHolder) this.holder).tagGuid});
                return;
            }
            default: {
                // Nothing is scheduled while no selection is bound.
                if (((MeetingSelectionViewHolder) this.holder).meetingSelection != null) {
                    Schedulers.io().scheduleDirect(new MeetingSelectionRunnable((MeetingSelectionViewHolder) this.holder, 4));
                }
                return;
            }
        }
    }

}
