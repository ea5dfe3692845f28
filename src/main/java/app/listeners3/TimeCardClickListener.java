/*
 * Handles clicks in one of three ways chosen by m_kind, on the same target types as
 * ObservationClickListener. Kind 0 passes a cost code row's id to onCostCodeClicked. Kind 1 asks a
 * TimeCardView's dialog listener to add a cost code, and any other kind sets an
 * ObservationActivity's observation type to 3.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;

import app.timecard2.TimeCardDialogListener;

public final class TimeCardClickListener implements View.OnClickListener {
    public final int m_kind;
    public final Object m_target;

    public TimeCardClickListener(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.m_kind) {
            case 0: {
                CostCodeDialog.CostCodeViewHolder holder = (CostCodeDialog.CostCodeViewHolder)this.m_target;
                holder.listener.onCostCodeClicked(holder.costCodeId);
                return;
            }
            case 1: {
                TimeCardDialogListener fragment = ((TimeCardView)this.m_target).dialogListener;
                // A TimeCardView with no dialog listener ignores the click.
                if (fragment != null) {
                    fragment.onAddCostCode();
                }
                return;
            }
            default:
                ((ObservationActivity)this.m_target).setObservationType(3);
        }
    }
}
