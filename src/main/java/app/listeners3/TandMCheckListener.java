/*
 * Saves a time-and-material checkbox change for one quantity entry, except while ignoreChanges is
 * set, when the toggle is not written. Simple material entries get t_and_m updated directly on
 * their material entry row, located by the entry's id. Other entries go through updateTandM with
 * the entry's job and resource ids.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.widget.CompoundButton;

import com.solbetor.hcssmobile.material.provider.MaterialContract;
import com.solbetor.hcssmobile.ixnotia.QuantityFragment;

public final class TandMCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuantityFragment.QuantityState holder;

    public TandMCheckListener(QuantityFragment.QuantityState holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        QuantityFragment.QuantityState holder = this.holder;
        if (!holder.ignoreChanges) {
            if (holder.isSimpleMaterial) {
                ContentValues values = new ContentValues();
                values.put("t_and_m", isChecked);
                holder.context.getContentResolver().update(ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.contentUri, holder.entry.getId()), values, null, null);
            } else {
                holder.updateTandM(holder.entry.getJobId(), holder.entry.getResourceId(), isChecked);
            }
        }
    }
}
