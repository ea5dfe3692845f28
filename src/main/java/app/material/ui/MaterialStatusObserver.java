/*
 * Observer that sets label7 of the detail fragment's form to a transmission status text, using the
 * elapsed and limit values fixed at construction. The branch order matches the list observer, but
 * only the text is set, not its color.
 */
package app.material.ui;

import androidx.lifecycle.Observer;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.material.MaterialDetailFragment;

import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.ui.binding.EntryFormBinding;

public final class MaterialStatusObserver implements Observer {
    public final MaterialDetailFragment fragment;
    public final long elapsed;
    public final long limit;

    public MaterialStatusObserver(MaterialDetailFragment fragment, long elapsed, long limit) {
        this.fragment = fragment;
        this.elapsed = elapsed;
        this.limit = limit;
    }

    @Override
    public void onChanged(Object o) {
        final MaterialDetailFragment frag = this.fragment;
        Transmission status  = (Transmission) o;
        final EntryFormBinding binding = frag.getViewBinding();
        // When there is no binding, nothing is set.
        if (binding != null) {
            long elapsed = this.elapsed;
            if (status == null) {
                if (elapsed == 0) {
                    binding.label7.setText(R.string.not_sent);
                } else {
                    binding.label7.setText(R.string.past_due);
                }
            } else if (status.getTransmissionStatus() == TransmissionStatus.PENDING) {
                binding.label7.setText(R.string.changes_pending);
            } else if (status.getTransmissionStatus() == TransmissionStatus.FAILED) {
                binding.label7.setText(R.string.send_failed);
            } else if (status.getTransmissionStatus() == TransmissionStatus.SUCCESSFUL && elapsed >= limit) {
                // Example: elapsed 10 with limit 10 shows past due; elapsed 5 with limit 10 falls
                // through and shows sent.
                binding.label7.setText(R.string.past_due);
            } else if (elapsed != 0) {
                // When elapsed is 0 for a successful transmission below the limit, label7 keeps
                // its previous text.
                binding.label7.setText(R.string.sent);
            }
        }
    }

}
