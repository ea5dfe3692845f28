/*
 * Collects job ids: each invocation casts its argument to a workforce-hours record and appends
 * that record's job id to the list given at construction.
 */
package app.cyrolia.importer;

import kotlin.jvm.functions.Function1;

import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2;

import java.util.ArrayList;

public final class MergeItemsMapper implements Function1 {
    /**
     * The caller's list is stored as is, so the caller sees every id added here.
     */
    public final ArrayList existing;

    public MergeItemsMapper(ArrayList arrayList) {
        this.existing = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WorkforceHoursResponse2.WorkforceHours it = (WorkforceHoursResponse2.WorkforceHours) obj;
        // ArrayList.add always returns true, so every call returns a boxed true.
        return this.existing.add(it.getJobId());
    }
}
