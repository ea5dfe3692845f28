package app.listeners3;

import android.content.ContentUris;
import android.net.Uri;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.QuantityFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.templates.TemplateViewHolder;

import followup.EditFollowUpViewModel;
import followup.FollowUpEventBus;
import model.FollowUpEvent;
import timecardstate.CostCodeSelection;

/**
 * Each instance runs one action chosen by m_kind, and m_target must be of the type that case casts
 * to. Otherwise onClick throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int m_kind;
    public final Object m_target;

    public DispatchClickListener(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.m_kind) {
            case 0: {
                // Clear the cost code selection of this entry
                CostCodeDialog dialog = (CostCodeDialog)this.m_target;
                CostCodeSelection selection = dialog.selectionProvider.get();
                selection.setCostCode(dialog.entryId, null);
                selection.setCategory(dialog.entryId, null);
                selection.setSubcategory(dialog.entryId, null);
                selection.setDescription(dialog.entryId, null);
                // The box is unchecked after all four fields are cleared, so it matches the
                // now-empty selection.
                dialog.binding.checkBox.setChecked(false);
                return;
            }
            case 1:
                ((QuantityFragment)this.m_target).onClearClicked();
                return;
            case 2: {
                TemplateViewHolder holder = (TemplateViewHolder)this.m_target;
                long templateId = holder.getItemId();
                // A templateId of -1 is skipped, so no delete is issued for that holder.
                if (templateId != -1L) {
                    Uri uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri, templateId);
                    // Appending the id to the content URI limits the delete to this one template
                    // row.
                    holder.cursorSource.startDelete(1, null, uri, null, null);
                }
                return;
            }
            case 3: {
                EditFollowUpDialogFragment fragment = (EditFollowUpDialogFragment)this.m_target;
                // The flag is set before dismiss() runs, so anything triggered by the dismissal
                // already sees it as true.
                fragment.getViewModel().dismissed = true;
                fragment.dismiss();
                EditFollowUpViewModel viewModel = fragment.getViewModel();
                FollowUpEvent.Updated event = new FollowUpEvent.Updated(viewModel.followUp);
                FollowUpEventBus eventBus = viewModel.eventBus;
                // The event carries the view model's current followUp and is only sent after the
                // dialog has been dismissed.
                eventBus.events.send(event);
                return;
            }
            // Any kind other than 0 to 3 treats m_target as a SearchView. The call below is
            // skipped in the HIDDEN and HIDING states.
            default: {
                SearchView searchView = (SearchView)this.m_target;
                if (!searchView.Q0.equals(SearchView.c_2.HIDDEN) && !searchView.Q0.equals(SearchView.c_2.HIDING)) {
                    searchView.D0.j();
                }
                return;
            }
        }
    }
}
