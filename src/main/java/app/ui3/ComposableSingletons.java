/*
 * Holds composable lambdas that are created once, when the class initializes; only iconContent,
 * which wraps ComposableSingletonIcon1, can be reached from other code.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    /**
     * Key 970478495 identifies this lambda's group to the composer; false is the tracked argument.
     */
    public static final ComposableLambdaImpl iconContent = new ComposableLambdaImpl(970478495, false, ComposableSingletonIcon1.INSTANCE);

    static {
        // The remaining lambdas are built but not stored.
        new ComposableLambdaImpl(-1260851829, false, ComposableSingletonIcon2.INSTANCE);
        new ComposableLambdaImpl(1462785658, false, ComposableSingletonIcon3.INSTANCE);
        new ComposableLambdaImpl(-1783954990, false, SelectedLabel.INSTANCE);
        new ComposableLambdaImpl(-662056567, false, UnselectedLabel.INSTANCE);
        new ComposableLambdaImpl(2091149824, false, JobLabel.INSTANCE);
        new ComposableLambdaImpl(956198212, false, CloseLabel.INSTANCE);
    }
}
