/*
 * Zero-argument action dispatching on kind. Kind 0 rebuilds an InspectionAdapter's items, kind 1
 * invokes a wrapped Function0 and discards its return value, and any other kind calls handleClick
 * on a DashboardActivity. Target is cast to the type for its kind, so a mismatched pair fails with
 * ClassCastException at invoke time, and each branch returns Unit.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter;

public final class InspectionActionRunnable implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final Object target;

    public InspectionActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((InspectionAdapter) target).rebuildItems();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int stable = DashboardActivity.$stable;
                ((DashboardActivity) target).handleClick();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
