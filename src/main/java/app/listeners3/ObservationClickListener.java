/*
 * Handles clicks in one of three ways chosen by m_kind. Kind 0 reports a cost code row's id and
 * two flags to the holder's listener. Kind 1 opens a ForemanCodeDialog from a TimeCardView, and
 * any other kind sets an ObservationActivity's observation type to 1. TimeCardClickListener uses
 * the same kinds and target types for different actions.
 */
package app.listeners3;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.ForemanCodeDialog;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;

import app.timecard2.TimeCardDialogListener;

public final class ObservationClickListener implements View.OnClickListener {
    public final int m_kind;
    public final Object m_target;

    public ObservationClickListener(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.m_kind) {
            case 0: {
                CostCodeDialog.CostCodeViewHolder holder = (CostCodeDialog.CostCodeViewHolder)this.m_target;
                long costCodeId = holder.costCodeId;
                boolean selected = holder.hasNamedEquipment;
                boolean enabled = holder.hasWorkFlowRule;
                // onCostCodeSelected receives costCodeId, then hasNamedEquipment, then
                // hasWorkFlowRule, in that order.
                holder.listener.onCostCodeSelected(costCodeId, selected, enabled);
                return;
            }
            case 1: {
                TimeCardDialogListener fragment = ((TimeCardView)this.m_target).dialogListener;
                // Without a dialog listener, or when it has no fragment manager, the click does
                // nothing; otherwise the dialog is shown with a null tag.
                if (fragment != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        new ForemanCodeDialog().show(fragmentManager, null);
                    }
                }
                return;
            }
            default:
                ((ObservationActivity)this.m_target).setObservationType(1);
        }
    }
}
