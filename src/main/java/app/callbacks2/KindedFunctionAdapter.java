/*
 * Function1 whose invoke dispatches on kind: kind 0 ignores its argument and returns the form
 * DAO's section observation for the selected business unit, while the other kinds run a side
 * effect on their sender and return Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import app.dao.FormDao2;
import app.dao.MeetingDaoImpl;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;

/**
 * kind fixes the sender type: 0 FormFilterViewModel, 1 a Boolean mutable state, 2
 * DashboardActivity, otherwise MeetingDaoImpl.
 */
public final class KindedFunctionAdapter implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Object sender;

    public KindedFunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.sender = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FormDao2 formDao2 = ((FormFilterViewModel) sender).formDao;

                androidx.lifecycle.m selectedBusinessUnitId = ((FormFilterViewModel) sender).selectedBusinessUnitId;
                Long businessUnitId = (Long) selectedBusinessUnitId.d();
                long l = -1;
                // With no business unit selected the lookup uses -1, so observeSection(-1) is
                // returned instead of failing.
                if (businessUnitId != null) {
                    l = businessUnitId.longValue();
                }

                return formDao2.observeSection(l);
            case 1: {
                ((Boolean) obj).booleanValue();
                MutableState mutableState = (MutableState) sender;
                // The state flips from its own current value, not from the argument: false becomes
                // true and true becomes false.
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int i = DashboardActivity.DEFAULT_VALUE;
                ((DashboardActivity) sender).getViewModel().refresh();
                return kotlin.Unit.INSTANCE;
            }
            default:
                ((MeetingDaoImpl) sender).loadMeetingEmployees((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
        }

    }
}
