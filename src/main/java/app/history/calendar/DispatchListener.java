package app.history.calendar;

import android.view.View;


import app.callbacks2.ResultHandler;

import com.solbetor.hcssmobile.history.HistoryActivity;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import java.util.List;

/**
 * kind decides how target is cast in accept: 0 means HistoryLoader, 1 means CostCodeDialog, and
 * anything else means ResultHandler. A mismatched pair fails with ClassCastException.
 */
public final class DispatchListener implements io.reactivex.rxjava3.functions.Consumer {
    
    public final Object target;
    
    public final int kind;
    
    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0 :
                // Reading the field makes sure HistoryActivity is initialized.
                int flag = HistoryActivity.DEFAULT_FLAG;
                ((HistoryLoader) target).invoke(obj);
                return;
            case 1 :
                List list = (List) obj;
                CostCodeDialog dialog = (CostCodeDialog) target;
                CostCodeDialog.VoidType voidType = dialog.adapter;
                // Items are replaced before the selection is set, so the index refers to the new
                // list.
                voidType.items = list;
                voidType.notifyDataSetChanged();
                String selected = dialog.store.getValue().getString(dialog.storageKey);
                // The list shown has one extra entry in front of the loaded items.
                if (selected != null && list.contains(selected)) {
                    // For example, a saved value at list index 2 selects spinner position 3. A
                    // null or unknown value selects 0.
                    dialog.binding.content.spinner.setSelection(list.indexOf(selected) + 1);
                } else {
                    dialog.binding.content.spinner.setSelection(0);
                }
                dialog.refreshViews();
                return;
            default :
                ((ResultHandler) target).invoke(obj);
        }
        return;
    }
}
