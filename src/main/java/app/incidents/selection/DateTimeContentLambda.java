/*
 * Restart lambda that calls JobsScreen.JobStatus again with the captured TransmissionStatus,
 * timestamp and changed flags.
 */
package app.incidents.selection;

import java.time.OffsetDateTime;

import app.model3.TransmissionStatus;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DateTimeContentLambda implements Function2 {
    public final TransmissionStatus owner;
    public final OffsetDateTime timestamp;
    public final int changedFlags;

    public DateTimeContentLambda(TransmissionStatus owner, OffsetDateTime timestamp, int changedFlags) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only unboxed, so a non-Integer throws ClassCastException.
        // The stored flags get bit 0 set before updateChangedFlags, e.g. 12 becomes 13.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        JobsScreen.JobStatus(this.owner, this.timestamp, composer, flags);
        return Unit.INSTANCE;
    }
}
