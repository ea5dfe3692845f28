/*
 * Three static composable lambdas, one per placeholder content singleton, each with a fixed key
 * and the tracked flag false. They are built once when the class loads and shared by every caller.
 */
package app.incidents.selection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {

    public static final ComposableLambdaImpl firstComposable = new ComposableLambdaImpl(520682915, false, FirstPlaceholderContent.INSTANCE);
    public static final ComposableLambdaImpl secondComposable = new ComposableLambdaImpl(-556074256, false, SecondPlaceholderContent.INSTANCE);
    public static final ComposableLambdaImpl thirdComposable = new ComposableLambdaImpl(361758219, false, ThirdPlaceholderContent.INSTANCE);
}
