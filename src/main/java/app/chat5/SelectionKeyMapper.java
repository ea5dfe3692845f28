/*
 * Maps any Boolean to the constant key "selection"; a non-Boolean argument throws
 * ClassCastException.
 */
package app.chat5;

import kotlin.jvm.functions.Function1;

public final class SelectionKeyMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).getClass();
        // Same key for both states.
        return "selection";
    }
}
