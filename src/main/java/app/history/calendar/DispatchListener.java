package app.history.calendar;

import android.view.View;


import app.callbacks2.ResultHandler;

import com.solbetor.hcssmobile.history.HistoryActivity;


/**
 * kind decides how target is cast in accept: 0 means HistoryLoader, and anything else means
 * ResultHandler. A mismatched pair fails with ClassCastException.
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
            default :
                ((ResultHandler) target).invoke(obj);
        }
        return;
    }
}
