/*
 * Writes the four fields of a ProcessInfo to the second argument of a, each paired with the static
 * object built in the static block for that field's name. Fields go out in a fixed order:
 * processName through method a, pid and importance both through d, and defaultProcess through g.
 * The arguments are cast without checks, so values of other types raise ClassCastException.
 */
package sessions;

import Q7.c_2;
import Q7.d_2;
import Q7.e_2;

import java.io.IOException;

public final class ProcessInfoEncoder implements d_2 {
    public static final ProcessInfoEncoder INSTANCE;
    public static final c_2 PROCESS_NAME_DESCRIPTOR;
    public static final c_2 PID_DESCRIPTOR;
    public static final c_2 IMPORTANCE_DESCRIPTOR;
    public static final c_2 DEFAULT_PROCESS_DESCRIPTOR;

    static {
        INSTANCE = new ProcessInfoEncoder();
        PROCESS_NAME_DESCRIPTOR = c_2.c("processName");
        PID_DESCRIPTOR = c_2.c("pid");
        IMPORTANCE_DESCRIPTOR = c_2.c("importance");
        DEFAULT_PROCESS_DESCRIPTOR = c_2.c("defaultProcess");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ProcessInfo processInfo = (ProcessInfo) obj;
        e_2 encoderContext = (e_2) obj2;
        encoderContext.a(PROCESS_NAME_DESCRIPTOR, processInfo.processName);
        encoderContext.d(PID_DESCRIPTOR, processInfo.pid);
        encoderContext.d(IMPORTANCE_DESCRIPTOR, processInfo.importance);
        encoderContext.g(DEFAULT_PROCESS_DESCRIPTOR, processInfo.defaultProcess);
    }
}
