/*
 * Writes a SessionSettings to the second argument of a as three named fields, each paired with the
 * object the static block built for its name. performance and crashlytics go through method a,
 * while sessionSamplingRate goes through e. The arguments are cast without checks, so other types
 * raise ClassCastException.
 */
package sessions;

import Q7.c_2;
import Q7.d_2;
import Q7.e_2;

import java.io.IOException;

public final class SessionSettingsEncoder implements d_2 {
    public static final SessionSettingsEncoder INSTANCE;
    public static final c_2 PERFORMANCE_DESCRIPTOR;
    public static final c_2 CRASHLYTICS_DESCRIPTOR;
    public static final c_2 SESSION_SAMPLING_RATE_DESCRIPTOR;

    static {
        INSTANCE = new SessionSettingsEncoder();
        PERFORMANCE_DESCRIPTOR = c_2.c("performance");
        CRASHLYTICS_DESCRIPTOR = c_2.c("crashlytics");
        SESSION_SAMPLING_RATE_DESCRIPTOR = c_2.c("sessionSamplingRate");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionSettings sessionSettings = (SessionSettings) obj;
        e_2 encoderContext = (e_2) obj2;
        encoderContext.a(PERFORMANCE_DESCRIPTOR, sessionSettings.performance);
        encoderContext.a(CRASHLYTICS_DESCRIPTOR, sessionSettings.crashlytics);
        encoderContext.e(SESSION_SAMPLING_RATE_DESCRIPTOR, sessionSettings.sessionSamplingRate);
    }
}
