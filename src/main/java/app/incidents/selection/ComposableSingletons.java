package app.incidents.selection;

import b1.a_2;

/**
 * Shared instances, each wrapping one stateless placeholder INSTANCE together with its own fixed
 * number.
 */
public final class ComposableSingletons {

    public static final a_2 firstComposable = new a_2(false, 520682915, FirstPlaceholderContent.INSTANCE);
    public static final a_2 secondComposable = new a_2(false, -556074256, SecondPlaceholderContent.INSTANCE);
    public static final a_2 thirdComposable = new a_2(false, 361758219, ThirdPlaceholderContent.INSTANCE);
}
