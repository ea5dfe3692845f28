/*
 * Plain holder for one event's payload, name, source, timestamp and parameter map, with no
 * behavior of its own.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.HashMap;

public final class EventRecord2 {
    public J1_2 payload;
    public String name;
    public EventSource source;
    public long timestamp;
    public HashMap params;

}
