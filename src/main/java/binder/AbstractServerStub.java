/*
 * Abstract Binder stub for AbstractRecordedNearMissWrapper, with zero default flags.
 */
package binder;

public abstract class AbstractServerStub extends BinderStub implements AbstractRecordedNearMissWrapper {
    public static final int DEFAULT_FLAGS = 0;
}
