package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;

import app.maintenance.ui.ResultCallback;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

import java.util.List;

import sdk.pendo.io.actions.VisualGuideBase;

/**
 * One consumer for several callback interfaces; accept dispatches on kind, and target must match
 * the type that case casts to.
 */
public final class MultiConsumer implements io.reactivex.rxjava3.functions.Consumer, MessageListView.w_2, sdk.pendo.io.d6.e_2 {

    // Selects which of the bundled actions runs.
    public final int kind;
    public final Object target;

    public MultiConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        final Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                EditEquipmentDialog.OptionAdapter optionAdapter = ((EditEquipmentDialog) obj2).optionAdapter;
                // Replaces the option list and redraws it.
                optionAdapter.items = it;
                optionAdapter.notifyDataSetChanged();
                return;
            case 2:
                int i = MaintenanceDetailActivity.NO_SELECTION;
                ((ResultCallback) obj2).invoke(obj);
                return;
            // Every kind other than 0 and 2, including 1, lands here; obj must be a Boolean.
            default:
                VisualGuideBase.a((VisualGuideBase) obj2, (Boolean) obj);
                return;
        }
    }

    /**
     * Ignores kind and always casts target to Rh.w_2.
     */
    @Override
    public void b(Message message) {
        ((Rh.w_2) this.target).g(new Rh.w_2.b_2.m(message));
    }
}
