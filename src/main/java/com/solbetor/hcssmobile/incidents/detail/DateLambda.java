/*
 * Calls CalendarDateCell.DateCell again with the date, alpha and click handler captured at
 * construction; of its two arguments, only the composer is read.
 */
package com.solbetor.hcssmobile.incidents.detail;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateLambda implements Function2 {
    public final LocalDate date;
    public final float alpha;
    public final Function0 onClick;
    public final int changed;

    public DateLambda(LocalDate localDate, float f, Function0 function0, int changed) {
        this.date = localDate;
        this.alpha = f;
        this.onClick = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Setting the lowest bit turns a stored mask of 6 into 7. updateChangedFlags then adjusts
        // that value before it reaches DateCell as its change flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CalendarDateCell.DateCell(this.date, this.alpha, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
