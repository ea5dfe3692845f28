/*
 * Observer for a material list row that turns the latest Transmission value, together with the
 * row's MaterialEntry edit and sync times, into a status label and text color on the row's detail
 * view. Checks run in order: no transmission, pending, failed, successful with an edit at or after
 * the last sync, and finally any non-zero edit time.
 */
package app.material.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.material.MaterialSelectionFragment;

import app.model3.Transmission;
import app.model3.TransmissionStatus;
import model.MaterialEntry;

public final class MaterialSelectionStatusObserver implements Observer {
    public final MaterialSelectionFragment.MaterialListAdapter listener;
    public final MaterialEntry statusProvider;
    public final MaterialSelectionFragment.MaterialItemViewHolder viewHolder;

    public MaterialSelectionStatusObserver(MaterialSelectionFragment.MaterialListAdapter listener, MaterialEntry statusProvider, MaterialSelectionFragment.MaterialItemViewHolder viewHolder) {
        this.listener = listener;
        this.statusProvider = statusProvider;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onChanged(Object o) {
        // The observed value is cast to Transmission; a null value is handled by the first branch.
        final Transmission status  = (Transmission) o;
        // Colors are resolved through the row view's own context.
        final Context context = viewHolder.itemView.getContext();
        final MaterialEntry provider = statusProvider;
        final MaterialSelectionFragment.MaterialItemViewHolder holder = viewHolder;
        // With no transmission, a last edit time of 0 shows not sent in gray and any other value shows
        // past due in orange.
        if (status == null) {
            if (provider.getLastEditTime() == 0) {
                holder.getDetailView().setText(R.string.not_sent);
                holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.gray_500));
            } else {
                holder.getDetailView().setText(R.string.past_due);
                holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.orange_500));
            }
        } else if (status.getTransmissionStatus() == TransmissionStatus.PENDING) {
            // Pending and failed states are shown regardless of the entry's times.
            holder.getDetailView().setText(R.string.changes_pending);
            holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.amber_300));
        } else if (status.getTransmissionStatus() == TransmissionStatus.FAILED) {
            holder.getDetailView().setText(R.string.send_failed);
            holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.red_300));
        } else if (status.getTransmissionStatus() == TransmissionStatus.SUCCESSFUL &&
                provider.getLastEditTime() >= provider.getLastSyncTime()) {
            // Example: edit time 500 with sync time 400 shows past due; edit time 300 with sync
            // time 400 falls through to the next branch.
            holder.getDetailView().setText(R.string.past_due);
            holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.orange_500));
        } else if (provider.getLastEditTime() != 0) {
            // If the edit time is 0 at this point, the text and color stay as the last bind left
            // them.
            holder.getDetailView().setText(R.string.sent);
            holder.getDetailView().setTextColor(ContextCompat.getColor(context, R.color.gray_600));
        }
    }
}
