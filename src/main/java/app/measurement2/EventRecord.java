/*
 * Mutable holder for an event's name, origin, timestamp and parameters as an Android Bundle,
 * converting to and from EventInternal.
 */
package app.measurement2;

import android.os.Bundle;

import text.StringUtil;

public final class EventRecord {
    public long timestamp;
    public String origin;
    public String name;

    public Bundle params;

    public static EventRecord fromEvent(EventInternal eventInternal) {
        String str = eventInternal.name;
        // The record's params is the Bundle produced by the event's toBundle.
        Bundle bundle = eventInternal.params.toBundle();
        EventRecord eventRecord = new EventRecord();
        eventRecord.name = str;
        eventRecord.origin = eventInternal.origin;
        eventRecord.params = bundle;
        eventRecord.timestamp = eventInternal.timestamp;
        return eventRecord;
    }

    public final EventInternal toEvent() {
        // The returned event wraps a new Bundle copied from params, so its top-level parameters
        // are separate from this record's Bundle.
        return new EventInternal(this.name, new ParamsBundle(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        // String.valueOf renders a null params as "null" instead of throwing.
        String valueOf = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder();
        sb.append("origin=");
        sb.append(this.origin);
        sb.append(",name=");
        return StringUtil.appendAll(this.name, ",params=", valueOf, sb);
    }
}
