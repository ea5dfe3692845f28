/*
 * Writes a SessionEvent's eventType, sessionData and applicationInfo, in that order, to the second
 * argument of a. All three go through its method a, each paired with the object the static block
 * built for that field's name. The shared INSTANCE and the three name objects are set once, when
 * the class is initialized.
 */
package sessions;

import Q7.c_2;
import Q7.d_2;
import Q7.e_2;

import java.io.IOException;

public final class SessionEventEncoder implements d_2 {
    public static final SessionEventEncoder INSTANCE;
    public static final c_2 EVENT_TYPE_DESCRIPTOR;
    public static final c_2 SESSION_DATA_DESCRIPTOR;
    public static final c_2 APPLICATION_INFO_DESCRIPTOR;

    static {
        INSTANCE = new SessionEventEncoder();
        EVENT_TYPE_DESCRIPTOR = c_2.c("eventType");
        SESSION_DATA_DESCRIPTOR = c_2.c("sessionData");
        APPLICATION_INFO_DESCRIPTOR = c_2.c("applicationInfo");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        e_2 encoderContext = (e_2) obj2;
        encoderContext.a(EVENT_TYPE_DESCRIPTOR, sessionEvent.eventType);
        encoderContext.a(SESSION_DATA_DESCRIPTOR, sessionEvent.sessionData);
        encoderContext.a(APPLICATION_INFO_DESCRIPTOR, sessionEvent.applicationInfo);
    }
}
