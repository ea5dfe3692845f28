package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import app.dao.EntityDao;
import app.dao.CyroLiaDao;

import executors.SerialExecutor;

import java.util.ArrayList;

import model.TimeCardEntry;
import app.model3.CyroLiaWeekSignatureAnswer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The type of m_value depends on m_kind: a filter String for 0, a CyroLiaWeekSignatureAnswer for
 * 1, and a SerialExecutor.TaskHolder otherwise.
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
                // allCostCodes is set here and read later on the main thread by
                // CostCodeUpdateRunnable kind 0.
                dialog.allCostCodes = dialog.entityDao.getCostCodes(dialog.selectionProvider.get().getJobId(dialog.getContext()));
                TimeCardEntry entry = dialog.timeCardRepository.findEntry(dialog.timeCardId);
                // Without an entry or a job code, no update is posted, so the dialog keeps its
                // previous loaded state.
                if (entry != null && entry.jobCode != null) {
                    EntityDao entityDao = dialog.entityDao;
                    long jobId = dialog.selectionProvider.get().getJobId(dialog.getContext());
                    String phaseCode = entry.phaseCode;
                    String filter = (String)this.m_value;
                    ArrayList list = entityDao.getAvailableCostCodes(jobId, entry.jobCode, filter, phaseCode);
                    AndroidSchedulers.mainThread().scheduleDirect(new CostCodeUpdateRunnable(0, dialog, list));
                }
                return;
            }
            case 1:
                ((CyroLiaDao)this.m_target).saveSignatureAnswer((CyroLiaWeekSignatureAnswer)this.m_value);
                return;
            default: {
                // Exceptions from the task go to the executor's onTaskFailed instead of
                // propagating. Errors are not caught.
                Runnable task = (Runnable)this.m_target;
                try {
                    task.run();
                } catch (Exception e) {
                    ((SerialExecutor.TaskHolder)this.m_value).this$0.onTaskFailed(e);
                }
                return;
            }
        }
    }
}
