/*
 * Abstract Binder stub for the PayAdjustmentBase interface, with zero default flags.
 */
package binder;

public abstract class AbstractClientStub extends BinderStub implements PayAdjustmentBase {
    public static final int DEFAULT_FLAGS = 0;
}
