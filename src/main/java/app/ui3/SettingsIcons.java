/*
 * Publishes one composable block, wrapped in a ComposableLambdaImpl at class initialisation, that
 * passes the SettingsVector icon to MeetingDao2.icon with a tint taken from the current theme.
 */
package app.ui3;

import kotlin.Unit;
import filled.SettingsVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import graphics.Color2;
import material.MeetingDao2;
import theme.AppColors;
import theme.LocalAppColors;
import vector.VectorIcon;

public final class SettingsIcons {
    public static final class SettingsIconContent implements Function2 {
        public static final SettingsIconContent INSTANCE = new SettingsIconContent();

        @Override
        public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            // Skipped only when the low two bits of the flags are 2 and the composer allows
            // skipping.
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                VectorIcon icon = SettingsVector.get();
                // The tint is unwrapped from the AppColors tint state on every run, so the latest
                // provided colour is used.
                long color = ((Color2) ((AppColors) composer.consume(LocalAppColors.LOCAL)).tint.getValue()).value;
                MeetingDao2.icon(icon, null, null, color, composer, 48, 4);
            }
            return Unit.INSTANCE;
        }
    }

    public static final ComposableLambdaImpl settingsIcon;

    static {
        settingsIcon = new ComposableLambdaImpl(-988446439, false, SettingsIconContent.INSTANCE);
    }
}
