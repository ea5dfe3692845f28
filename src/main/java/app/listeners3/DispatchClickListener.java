/*
 * Handles clicks in one of three ways chosen by m_kind. Kind 0 clears a cost code dialog's stored
 * segment filters and switches its toggle off. Kind 1 forwards to QuantityFragment.onClearClicked.
 * Kind 2 starts deleting the schedule template bound to a TemplateViewHolder through its
 * cursorSource, and any other kind does nothing.
 */
package app.listeners3;

import android.content.ContentUris;
import android.net.Uri;
import android.view.View;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.QuantityFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.templates.TemplateViewHolder;

import app.injection2.AppPreferences;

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
                // Clear the four segment filters of this job
                CostCodeDialog dialog = (CostCodeDialog)this.m_target;
                AppPreferences selection = dialog.getAccountStores().getConfigStore();
                // Each filter is keyed by the dialog's job id, so filters stored for other job ids
                // stay as they are.
                selection.setFilter1(dialog.getJobId(), null);
                selection.setFilter2(dialog.getJobId(), null);
                selection.setFilter3(dialog.getJobId(), null);
                selection.setFilter4(dialog.getJobId(), null);
                dialog.getBinding().toggleSwitch.setChecked(false);
                return;
            }
            case 1:
                ((QuantityFragment)this.m_target).onClearClicked();
                return;
            case 2: {
                TemplateViewHolder holder = (TemplateViewHolder)this.m_target;
                long templateId = holder.getItemId();
                // An id of -1 means the holder has no item id, so no delete is started.
                if (templateId != -1L) {
                    Uri uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri, templateId);
                    // The URI is the template URI with the id appended, so a template id of 42
                    // targets that URI plus "/42"; the call uses token 1, no cookie and no
                    // selection.
                    holder.cursorSource.startDelete(1, null, uri, null, null);
                }
                return;
            }
        }
    }
}
