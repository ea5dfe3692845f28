package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

import app.transmission.ListUpdateCallback;

/**
 * kind 0 sends accepted values to a TimeCardTotalsCallback target, and any other kind to a
 * ListUpdateCallback target.
 */
public final class ForwardingConsumer implements io.reactivex.rxjava3.functions.Consumer, i.b_2 {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts the target regardless of kind, so only instances built with that target type may
     * receive this call.
     */
    @Override
    public void a(final Object o) {
        ((kotlin.jvm.functions.Function1) ((androidx.compose.runtime.MutableState) this.target).getValue()).invoke(o);
    }

    @Override
    public void accept(final Object o) {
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
