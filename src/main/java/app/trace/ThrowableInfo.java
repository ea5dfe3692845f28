/*
 * Holder with final fields for a throwable's class name, message, stack frames and cause. Because
 * cause is another ThrowableInfo, nested causes form a linked chain.
 */
package app.trace;

public final class ThrowableInfo {
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(String className, String message, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.className  = className;
        this.message     = message;
        this.stackTrace = stackTrace;
        this.cause      = cause;
    }
}
