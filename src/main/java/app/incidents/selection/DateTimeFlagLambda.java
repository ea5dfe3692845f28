/*
 * Content lambda that shows JobsScreen.JobStatus for a captured TransmissionStatus and timestamp,
 * unless Compose lets the group be skipped.
 */
package app.incidents.selection;

import java.time.OffsetDateTime;

import app.model3.TransmissionStatus;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DateTimeFlagLambda implements Function2 {
    public final TransmissionStatus owner;
    public final OffsetDateTime timestamp;

    public DateTimeFlagLambda(TransmissionStatus owner, OffsetDateTime timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing is drawn when changedArg & 3 equals 2 and composer.getSkipping() holds; only composer.skipToGroupEnd()
        // runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // JobStatus receives 0 as its changed flags instead of a value derived from changedArg.
        // Here changedArg only decides the skip above.
        JobsScreen.JobStatus(this.owner, this.timestamp, composer, 0);
        return Unit.INSTANCE;
    }
}
