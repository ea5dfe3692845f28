package app.listeners3;

import android.view.View;

import app.model3.BusinessUnit;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;

import java.time.LocalDate;

/**
 * Shows the header only when a business unit is given and its payroll lock does not hold the
 * date; 8 and 0 are View.GONE and View.VISIBLE.
 */
public final class VisibilityUpdater implements Runnable {
    public final CyroLiaFragment fragment;
    public final BusinessUnit entry;
    public final LocalDate date;

    public VisibilityUpdater(CyroLiaFragment cyroLiaFragment, BusinessUnit businessUnit, LocalDate localDate) {
        this.fragment = cyroLiaFragment;
        this.entry = businessUnit;
        this.date = localDate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CyroLiaFragment cyroLiaFragment = this.fragment;
        View view = cyroLiaFragment.binding.headerLayout;
        BusinessUnit businessUnit = this.entry;
        view.setVisibility((businessUnit == null || cyroLiaFragment.employeeSettings.getHeavyJobStore().isWithinPayrollLock(businessUnit.getMasterGuid(), date).booleanValue()) ? 8 : 0);
    }
}
