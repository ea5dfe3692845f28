/*
 * Watches a Transmission and writes its status into the view holder's detail text. SUCCESSFUL,
 * FAILED and every other status each map to their own string, wrapped by jha_status_format. A null
 * transmission leaves the text unchanged.
 */
package app.jha;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.solbetor.hcssmobile.safety.jha.SentJHAListTab;

import app.model3.Transmission;
import app.model3.TransmissionStatus;
import com.solbetor.hcssmobile.R;

public final class StatusTextObserver implements Observer {
    public final Context context;
    public final SentJHAListTab.SentJhaAdapter.SentJhaViewHolder holder;

    public StatusTextObserver(Context context, SentJHAListTab.SentJhaAdapter.SentJhaViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Transmission transmission = (Transmission) obj;
        if (transmission != null) {
            String str;
            TransmissionStatus transmissionStatus = transmission.getTransmissionStatus();
            Context context = this.context;
            if (transmissionStatus == TransmissionStatus.SUCCESSFUL) {
                str = context.getString(2132019306);
            } else if (transmissionStatus == TransmissionStatus.FAILED) {
                str = context.getString(2132018050);
            } else {
                // Covers every status other than SUCCESSFUL and FAILED.
                str = context.getString(2132018933);
            }
            this.holder.detailView.setText(context.getString(R.string.jha_status_format, str));
        }
    }
}
