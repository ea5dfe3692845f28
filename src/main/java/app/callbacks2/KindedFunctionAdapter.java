package app.callbacks2;

import T0.s0_2;

import app.dao.FormDao2;
import app.dao.MeetingDaoImpl;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.forms.selection.FormSelectionViewModel;

/**
 * kind fixes the sender type: 0 FormSelectionViewModel, 1 a Boolean mutable state, 2
 * DashboardActivity, otherwise MeetingDaoImpl.
 */
public final class KindedFunctionAdapter implements Xi.l_2 {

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
                FormDao2 formDao2 = ((FormSelectionViewModel) sender).formDao;

                androidx.lifecycle.m selectedBusinessUnitId = ((FormSelectionViewModel) sender).selectedBusinessUnitId;
                Long businessUnitId = (Long) selectedBusinessUnitId.d();
                // With no unit selected, the section for -1, the no-unit value, is observed.
                long l = -1;
                if (businessUnitId != null) {
                    l = businessUnitId.longValue();
                }

                return formDao2.observeSection(l);
            case 1: {
                ((Boolean) obj).booleanValue();
                s0_2 mutableState = (s0_2) sender;
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return Ki.H_2.a;
            }
            case 2: {
                int i = DashboardActivity.DEFAULT_VALUE;
                ((DashboardActivity) sender).getViewModel().refresh();
                return Ki.H_2.a;
            }
            default:
                ((MeetingDaoImpl) sender).loadMeetingEmployees((androidx.collection.s_2) obj);
                return Ki.H_2.a;
        }

    }
}
