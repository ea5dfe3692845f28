/*
 * Reads an optional epoch-millisecond value from $clock.c() and turns it into a LocalDate in UTC.
 * It passes that date, or null, to the onLoaded callback and then runs the content callback.
 */
package app.ui3;

import P0.o3_2;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateLoader implements Function0 {
    public final Function0<Unit> $content;
    public final Function1<? super LocalDate, Unit> $onLoaded;
    public final o3_2 $clock;

    public DateLoader(Function1<? super LocalDate, Unit> function1, o3_2 clock, Function0<Unit> function0) {
        this.$onLoaded = function1;
        this.$clock = clock;
        this.$content = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1<? super LocalDate, Unit> function1 = this.$onLoaded;
        // The date stays null when c() returns null. onLoaded is still called in that case, with
        // null.
        LocalDate date = null;
        Number selectedMillis = this.$clock.c();
        // The millis are read as a UTC instant and turned into a calendar date.
        if (selectedMillis != null) {
            // UTC is used instead of the device zone, so the day does not move with the local
            // offset. A value at 23:30 UTC stays on that UTC day even where local time is already
            // the next day.
            date = LocalDateTime.ofInstant(Instant.ofEpochMilli(selectedMillis.longValue()), ZoneId.of("UTC")).toLocalDate();
        }
        function1.invoke(date);
        // $content runs after onLoaded, so it sees whatever onLoaded did with the date.
        this.$content.invoke();
        return Unit.INSTANCE;
    }
}
