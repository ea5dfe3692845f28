/*
 * Composable content that draws only a back icon button wired to the stored back callback, and
 * skips itself when Compose allows.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui3.ActionButtons;

public final class ChatEmptyStateComposable implements Function2 {
    public final /* synthetic */ Function0 $onBackClick;

    public ChatEmptyStateComposable(final Function0 $onBackClick) {
        this.$onBackClick = $onBackClick;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;

            // Skips when the low two bits of the flags equal 2 and the composer is skipping: flags
            // 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and always draw.
            if ((((Number)p2).intValue() & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            }
            else {
                ActionButtons.BackIconButton($onBackClick, 0L, null, $composer, 0, 6);

            }


        return Unit.INSTANCE;
    }
}
