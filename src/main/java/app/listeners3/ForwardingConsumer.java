/*
 * RxJava Consumer that forwards each value unchanged to a callback chosen at construction. Kind 0
 * means a TimeCardTotalsCallback; any other kind means a ListUpdateCallback.
 */
package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

import app.transmission.ListUpdateCallback;

public final class ForwardingConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        // The cast happens for each value, so a mismatched target only fails when the first value
        // arrives.
        switch (this.kind) {
            default:
                int currentItemCode = MaintenanceDetailActivity.NO_SELECTION;
                ((ListUpdateCallback) this.target).invoke(o);
                return;
            case 0:
                ((TimeCardTotalsCallback) this.target).invoke(o);
                return;
        }
    }
}
