/*
 * Restart lambda that calls JobsScreen.JobItem again with every value captured when the item was
 * first composed: the LongCallback, the long value, three strings, the TransmissionStatus and the
 * timestamp.
 */
package app.incidents.selection;

import java.time.OffsetDateTime;

import app.injection.LongCallback;
import app.model3.TransmissionStatus;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ParamsContentLambda implements Function2 {
    public final LongCallback callback;
    public final long value;
    public final String label;
    public final String subtitle;
    public final String description;
    public final TransmissionStatus ownerData;
    public final OffsetDateTime timestamp;
    public final int flags;

    public ParamsContentLambda(LongCallback callback, long value, String label, String subtitle, String description, TransmissionStatus ownerData, OffsetDateTime timestamp, int flags) {
        this.callback = callback;
        this.value = value;
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
        this.ownerData = ownerData;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed and ignored, so a non-Integer throws ClassCastException. Bit 0 of
        // the stored flags is set before updateChangedFlags, e.g. 16 becomes 17, and that result
        // is the only changed value JobItem receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LongCallback callback = this.callback;
        String label = this.label;
        String subtitle = this.subtitle;
        String description = this.description;
        TransmissionStatus ownerData = this.ownerData;
        OffsetDateTime timestamp = this.timestamp;
        // Arguments follow the constructor order, with the composer inserted before the flags. A
        // parameter added to JobItem therefore needs a matching field, constructor argument and
        // position here.
        JobsScreen.JobItem(callback, this.value, label, subtitle, description, ownerData, timestamp, composer, flags);
        return Unit.INSTANCE;
    }
}
