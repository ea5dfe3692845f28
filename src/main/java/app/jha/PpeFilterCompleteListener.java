/*
 * Redraws the PPE checkbox list once a filter pass finishes; the match count the filter reports is
 * ignored.
 */
package app.jha;

import android.widget.Filter;

import com.solbetor.hcssmobile.safety.jha.PpeJhaFragment;

public final class PpeFilterCompleteListener implements Filter.FilterListener {

    public final PpeJhaFragment.PpeCheckboxAdapter owner;

    public PpeFilterCompleteListener(PpeJhaFragment.PpeCheckboxAdapter ppeCheckboxAdapter) {
        this.owner = ppeCheckboxAdapter;
    }

    @Override
    public void onFilterComplete(int count) {
        this.owner.notifyDataSetChanged();
    }
}
