/*
 * Defines singleton composable blocks for button slots and for two index rows. The four icon
 * blocks fetch a VectorIcon from a holder's get method and pass it to MeetingDao2.icon with no
 * description; only the settings block supplies a colour, which it reads from the provided
 * AppColors. The two row blocks read a fixed NoteIndexPhrases from NoteDialogsKt, remember one
 * callback per call site, and pass both to NoteDialogsKt.IndexRow. The static initialiser wraps
 * each block in a ComposableLambdaImpl with its own key, and the icon wrappers become public slot
 * fields.
 */
package app.ui3;

import kotlin.Unit;
import filled.LeadingVector;
import filled.SettingsVector;
import filled.TrailingVector;
import material.MeetingDao2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.model3.NoteIndexPhrases;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import graphics.Color2;
import theme.AppColors;
import theme.LocalAppColors;
import vector.VectorIcon;

public final class ButtonComposables {

    public static final class LeadingIconContent implements Function2 {
        public static final LeadingIconContent INSTANCE = new LeadingIconContent();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            // result is 1 only when the low two bits of the flags are 2. The body then runs unless
            // the composer also allows skipping: flags 2 with a skipping composer jumps to the
            // group end, while flags 3 always draws.
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                VectorIcon icon = LeadingVector.get();
                // Passes null as the description and 0L as the colour, unlike
                // SettingsIconButtonContent, which reads its colour from the theme.
                MeetingDao2.icon(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class TrailingIconContent implements Function2 {
        public static final TrailingIconContent INSTANCE = new TrailingIconContent();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                VectorIcon icon = TrailingVector.get();
                MeetingDao2.icon(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the same LeadingVector icon and arguments as LeadingIconContent.
     */
    public static final class CheckIconContent implements Function2 {
        public static final CheckIconContent INSTANCE = new CheckIconContent();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                VectorIcon icon = LeadingVector.get();
                MeetingDao2.icon(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Has the same body as SettingsIcons.SettingsIconContent. The colour is the long value of the
     * Color2 held in the tint state of the AppColors provided through LocalAppColors.LOCAL, and it
     * is read on every run, so a theme change reaches the next composition.
     */
    public static final class SettingsIconButtonContent implements Function2 {
        public static final SettingsIconButtonContent INSTANCE = new SettingsIconButtonContent();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                VectorIcon icon = SettingsVector.get();
                long color = ((Color2) ((AppColors) composer.consume(LocalAppColors.LOCAL)).tint.getValue()).value;
                MeetingDao2.icon(icon, null, null, color, composer, 48, 4);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class ProviderContent implements Function2 {
        public static final ProviderContent INSTANCE = new ProviderContent();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                NoteIndexPhrases item = NoteDialogsKt.sampleFirstIndex;
                // The replace group with its fixed key scopes the remembered slot. On the first
                // run the slot holds Composer.Companion.EMPTY, so a NoOpBooleanLambda is created
                // and stored. Later runs at the same position get that same instance back, which
                // keeps the callback identity that IndexRow receives stable.
                composer.startReplaceGroup(416242179);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.EMPTY) {
                    remembered = new NoOpBooleanLambda();
                    composer.updateRememberedValue(remembered);
                }
                Function2 onCheckedChangeEx = (Function2) remembered;
                composer.endReplaceGroup();
                NoteDialogsKt.IndexRow(item, true, false, onCheckedChangeEx, composer, 3510);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Identical to ProviderContent, except that it uses NoteDialogsKt.sampleSecondIndex, remembers
     * a NoOpBooleanLambdaAlt and opens its replace group with its own key.
     */
    public static final class ProviderContentAlt implements Function2 {
        public static final ProviderContentAlt INSTANCE = new ProviderContentAlt();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            Number p2_num = (Number) p2;
            int result = (p2_num.intValue() & 3) == 2 ? 1 : 0;
            if (result == 0 || !composer.getSkipping()) {
                NoteIndexPhrases item = NoteDialogsKt.sampleSecondIndex;
                composer.startReplaceGroup(-863610267);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.EMPTY) {
                    remembered = new NoOpBooleanLambdaAlt();
                    composer.updateRememberedValue(remembered);
                }
                Function2 onCheckedChangeEx = (Function2) remembered;
                composer.endReplaceGroup();
                NoteDialogsKt.IndexRow(item, true, false, onCheckedChangeEx, composer, 3510);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // Each block gets its own fixed key; the icon wrappers are assigned to the public slot
        // fields below.
        LeadingIconContent leadingIconBlock = LeadingIconContent.INSTANCE;
        leadingIconSlot = new ComposableLambdaImpl(-1580182481, false, leadingIconBlock);
        TrailingIconContent trailingIconBlock = TrailingIconContent.INSTANCE;
        trailingIconSlot = new ComposableLambdaImpl(566350285, false, trailingIconBlock);
        CheckIconContent checkIconBlock = CheckIconContent.INSTANCE;
        checkIconSlot = new ComposableLambdaImpl(1040355730, false, checkIconBlock);
        SettingsIconButtonContent settingsIconBlock = SettingsIconButtonContent.INSTANCE;
        settingsIconSlot = new ComposableLambdaImpl(-1117730623, false, settingsIconBlock);
        ProviderContent providerContentBlock = ProviderContent.INSTANCE;
        new ComposableLambdaImpl(-1125387326, false, providerContentBlock);
        ProviderContentAlt providerContentAltBlock = ProviderContentAlt.INSTANCE;
        new ComposableLambdaImpl(-494293513, false, providerContentAltBlock);
    }

    /**
     * Public slot handles, one per icon block, for callers that take a composable lambda.
     */
    public static final ComposableLambdaImpl leadingIconSlot;
    public static final ComposableLambdaImpl trailingIconSlot;
    public static final ComposableLambdaImpl checkIconSlot;
    public static final ComposableLambdaImpl settingsIconSlot;
}
