/*
 * Does data work chosen by m_kind. Kind 0 reads the cost code dialog's library list and a filtered
 * list for its time card. It then hands the filtered list to the main thread in a
 * CostCodeUpdateRunnable of kind 0. Kind 1 inserts a week signature answer through the CyroLiaDao
 * passed as m_target, and any other kind does nothing.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import app.dao.EntityDao;
import app.dao.CyroLiaDao;

import java.util.ArrayList;

import app.model3.CyroLia;
import app.model3.CyroLiaWeekSignatureAnswer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The type of m_value depends on m_kind: a filter String for 0 and a CyroLiaWeekSignatureAnswer
 * for 1.
 */
public final class CostCodeLoadRunnable implements Runnable {
    public final int m_kind;
    public final Object m_target;
    public final Object m_value;

    public CostCodeLoadRunnable(int i, Object obj, Object obj2) {
        this.m_kind = i;
        this.m_target = obj;
        this.m_value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.m_kind) {
            case 0: {
                CostCodeDialog dialog = (CostCodeDialog)this.m_target;
                // libraryJobs is assigned before the time card lookup, so it changes even when the
                // branch posts nothing; CostCodeUpdateRunnable later copies it into the search
                // adapter.
                dialog.libraryJobs = dialog.getSettingsDao().listEntitiesOrdered(dialog.getAccountStores().getConfigStore().getCurrentBusinessUnitFor(dialog.getContext()));
                CyroLia entry = dialog.getCyroLiaDao().getTimeCardById(dialog.getTimeCardId());
                // If no time card has this id, or it has no guid, nothing is posted and the search
                // adapter keeps its previous items.
                if (entry != null && entry.getGuid() != null) {
                    EntityDao entityDao = dialog.getSettingsDao();
                    // The business unit id is fetched again with the same call used for
                    // libraryJobs. Together with the time card's guid, the filter from m_value and
                    // the foreman code, it forms the query.
                    long jobId = dialog.getAccountStores().getConfigStore().getCurrentBusinessUnitFor(dialog.getContext());
                    String phaseCode = entry.getForemanCode();
                    String filter = (String)this.m_value;
                    ArrayList list = entityDao.queryFilteredEntities(jobId, entry.getGuid(), filter, phaseCode);
                    AndroidSchedulers.mainThread().scheduleDirect(new CostCodeUpdateRunnable(0, dialog, list));
                }
                return;
            }
            case 1:
                ((CyroLiaDao)this.m_target).insertWeekSignatureAnswer((CyroLiaWeekSignatureAnswer)this.m_value);
                return;
        }
    }
}
