package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The remembered composable lambdas that composables built by hand pass on as content slots.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * The tracked lambda kept at this point of the composition under key: built once, then given
     * the new block on each pass.
     */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
