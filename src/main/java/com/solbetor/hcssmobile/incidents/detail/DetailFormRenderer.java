package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Re-invokes PhotoList. onDismiss comes before the four same-typed Function1 callbacks, and their order
 * must match PhotoList's parameters.
 */
public final class DetailFormRenderer implements Function2 {
    public final List items;
    public final Function0 onDismiss;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final Function1 onD;
    public final Function0 onE;
    /**
     * Comes from the value captured when this lambda was built. invoke never uses its own second
     * argument in its place.
     */
    public final int changedFlags;

    /**
     * Arguments are stored in the order PhotoList receives them, so the constructor call and the
     * PhotoList call can be checked against each other position by position.
     */
    public DetailFormRenderer(List items, Function0 onDismiss, Function1 onA, Function1 onB, Function1 onC, Function1 onD, Function0 onE, int changedFlags) {
        this.items = items;
        this.onDismiss = onDismiss;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.changedFlags = changedFlags;
    }

    /**
     * Re-runs PhotoList with the captured list and callbacks on the Composer passed in. The second
     * argument is only unboxed, so a null or non-Integer throws and any number is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before Function1.f. For example, 0 becomes 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttachmentComposables.PhotoList(this.items, this.onDismiss, this.onA, this.onB, this.onC, this.onD, this.onE, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
