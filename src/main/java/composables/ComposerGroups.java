package composables;

import androidx.compose.runtime.Composer;

/**
 * Replace groups of composables built by hand.
 */
public final class ComposerGroups {
    private ComposerGroups() {
    }

    /**
     * Closes the replace group open at this point, opens the next one under key and returns the
     * value remembered in it (Composer.Empty when nothing is stored yet).
     */
    public static Object nextReplaceGroup(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
