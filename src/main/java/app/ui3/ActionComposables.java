/*
 * Supplies seven reusable composable blocks, each a stateless singleton taking a Composer and an
 * integer of changed flags: four icons and three text labels. The static initialiser wraps each
 * singleton in a ComposableLambdaImpl with its own fixed key and publishes it through a public
 * static field, which is how callers reach these blocks. The MoreVert, Phone and Refresh icons
 * build their vector paths lazily and keep them in a static cached field on a separate holder
 * class, so later compositions that find the field set skip the path work. Three icons use as
 * their description the same string resource that one of the text blocks shows.
 */
package app.ui3;

import kotlin.Unit;
import filled.ButtonVector;
import filled.PhoneVector;
import filled.RefreshVector;
import material.ColorTheme;
import material.LocalContentColor;
import material.MeetingDao2;
import material.TextKt;
import outlined.MoreVertVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.chat.ui2.ChatUiHelpers;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import graphics.Color2;
import graphics.SolidBrush;
import vector.PathBuilder;
import vector.VectorDefaults;
import vector.VectorIcon;

public final class ActionComposables {

    public static final class MoreVertIcon implements Function2 {
        public static final MoreVertIcon INSTANCE = new MoreVertIcon();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            // The body is skipped only when the low two bits of the flags equal 2 and the composer
            // also reports it may skip; for example flags 6 (binary 110) gives 2 and can skip,
            // while flags 7 gives 3 and always runs the body. When skipping, skipToGroupEnd moves
            // the composer past the group recorded for this block.
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The cache is a static field of MoreVertVector, not of this class, so any code
                // reading that field sees the same instance once it has been built here.
                VectorIcon icon = MoreVertVector.cached;
                // Build the vector once and cache it for later compositions.
                if (icon == null) {
                    VectorIcon.Builder builder = new VectorIcon.Builder("Outlined.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidBrush fill = new SolidBrush(Color2.DEFAULT);
                    PathBuilder path = new PathBuilder();
                    // Each of the three subpaths traces a circle of radius 2 on x 12: from (12, 8)
                    // the first curve ends at (14, 6), and the reflective curves pass (12, 4) and
                    // (10, 6) back to (12, 8), giving a dot centred at (12, 6); the next two
                    // subpaths repeat this around (12, 12) and (12, 18).
                    path.moveTo(12.0f, 8.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    path.close();
                    path.moveTo(12.0f, 10.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    path.moveTo(12.0f, 16.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    // All three dots go into one node list with a single solid brush, so they
                    // share one fill.
                    VectorIcon.Builder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    MoreVertVector.cached = icon;
                }
                // The description string is looked up on every run rather than cached with the
                // vector. The tint is the mutedTint of the ColorTheme read through
                // composer.consume, so each run passes whatever theme is provided at that point.
                MeetingDao2.icon(icon, ChatUiHelpers.stringResource(composer, 2132018593), null, ((ColorTheme) composer.consume(LocalContentColor.LOCAL)).mutedTint, composer, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows string resource 2132017423 as plain text; PhoneIcon uses the same resource as its
     * description.
     */
    public static final class TitleText implements Function2 {
        public static final TitleText INSTANCE = new TitleText();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String text = ChatUiHelpers.stringResource(composer, 2132017423);
                // Only the text is supplied; every other argument is null, zero or false.
                TextKt.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Follows the same pattern as MoreVertIcon, but caches its vector in PhoneVector.cached and
     * passes the theme's accentTint instead of mutedTint.
     */
    public static final class PhoneIcon implements Function2 {
        public static final PhoneIcon INSTANCE = new PhoneIcon();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                VectorIcon icon = PhoneVector.cached;
                // Build the vector once and cache it for later compositions.
                if (icon == null) {
                    VectorIcon.Builder builder = new VectorIcon.Builder("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidBrush fill = new SolidBrush(Color2.DEFAULT);
                    PathBuilder path = new PathBuilder();
                    // A single closed subpath starting at (6.62, 10.79); after the mix of relative
                    // curves and straight segments, close joins the last point back to that start.
                    path.moveTo(6.62f, 10.79f);
                    path.curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f);
                    path.lineToRelative(2.2f, -2.2f);
                    path.curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f);
                    path.curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.verticalLineTo(20.0f);
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    path.curveToRelative(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f);
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    path.horizontalLineToRelative(3.5f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.curveToRelative(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f);
                    path.curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f);
                    path.lineToRelative(-2.2f, 2.2f);
                    path.close();
                    VectorIcon.Builder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    PhoneVector.cached = icon;
                }
                // The description reuses resource 2132017423, the string TitleText shows, so
                // changing that resource changes both.
                MeetingDao2.icon(icon, ChatUiHelpers.stringResource(composer, 2132017423), null, ((ColorTheme) composer.consume(LocalContentColor.LOCAL)).accentTint, composer, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows resource 2132019125 with the same all-default arguments as TitleText; RefreshIcon
     * reuses that resource as its description.
     */
    public static final class SubtitleText implements Function2 {
        public static final SubtitleText INSTANCE = new SubtitleText();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String text = ChatUiHelpers.stringResource(composer, 2132019125);
                TextKt.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds and caches its vector in RefreshVector.cached in the same way as the other icons and
     * passes accentTint.
     */
    public static final class RefreshIcon implements Function2 {
        public static final RefreshIcon INSTANCE = new RefreshIcon();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                VectorIcon icon = RefreshVector.cached;
                // Build the vector once and cache it for later compositions.
                if (icon == null) {
                    VectorIcon.Builder builder = new VectorIcon.Builder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidBrush fill = new SolidBrush(Color2.DEFAULT);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(17.65f, 6.35f);
                    path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                    path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                    path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                    path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                    path.horizontalLineToRelative(-2.08f);
                    path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                    path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                    path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                    path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                    // From the arc's end the path jumps to absolute (13, 11), runs 7 across to
                    // (20, 11), then to absolute y 4 at (20, 4), and the relative step (-2.35,
                    // 2.35) lands back on the start point (17.65, 6.35) before close.
                    path.lineTo(13.0f, 11.0f);
                    path.horizontalLineToRelative(7.0f);
                    path.verticalLineTo(4.0f);
                    path.lineToRelative(-2.35f, 2.35f);
                    path.close();
                    VectorIcon.Builder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    RefreshVector.cached = icon;
                }
                // The description reuses resource 2132019125, which SubtitleText also shows.
                MeetingDao2.icon(icon, ChatUiHelpers.stringResource(composer, 2132019125), null, ((ColorTheme) composer.consume(LocalContentColor.LOCAL)).accentTint, composer, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows resource 2132017710, which RefreshButtonIcon also uses as its description.
     */
    public static final class ButtonLabelText implements Function2 {
        public static final ButtonLabelText INSTANCE = new ButtonLabelText();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String text = ChatUiHelpers.stringResource(composer, 2132017710);
                TextKt.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class RefreshButtonIcon implements Function2 {
        public static final RefreshButtonIcon INSTANCE = new RefreshButtonIcon();
        @Override public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Unlike the other icons, this vector comes from ButtonVector.get() rather than
                // being built and cached inline.
                VectorIcon loadingCircle = ButtonVector.get();
                String refresh = ChatUiHelpers.stringResource(composer, 2132017710);
                MeetingDao2.icon(loadingCircle, refresh, null, ((ColorTheme) composer.consume(LocalContentColor.LOCAL)).accentTint, composer, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // Each singleton is wrapped with a distinct fixed integer key and false as the second
        // argument. Each final field below is assigned exactly once here, at class initialisation.
        MoreVertIcon moreVertIconBlock = MoreVertIcon.INSTANCE;
        moreVertIcon = new ComposableLambdaImpl(-217566431, false, moreVertIconBlock);
        TitleText titleTextBlock = TitleText.INSTANCE;
        titleText = new ComposableLambdaImpl(-945299978, false, titleTextBlock);
        PhoneIcon phoneIconBlock = PhoneIcon.INSTANCE;
        phoneIcon = new ComposableLambdaImpl(1426408889, false, phoneIconBlock);
        SubtitleText subtitleTextBlock = SubtitleText.INSTANCE;
        subtitleText = new ComposableLambdaImpl(1003288128, false, subtitleTextBlock);
        RefreshIcon refreshIconBlock = RefreshIcon.INSTANCE;
        refreshIcon = new ComposableLambdaImpl(1749202819, false, refreshIconBlock);
        ButtonLabelText buttonLabelTextBlock = ButtonLabelText.INSTANCE;
        buttonLabelText = new ComposableLambdaImpl(-1117212148, false, buttonLabelTextBlock);
        RefreshButtonIcon refreshButtonIconBlock = RefreshButtonIcon.INSTANCE;
        refreshButtonIcon = new ComposableLambdaImpl(-261866391, false, refreshButtonIconBlock);
    }

    /**
     * These seven public handles correspond one to one with the nested block classes above.
     */
    public static final ComposableLambdaImpl moreVertIcon;
    public static final ComposableLambdaImpl titleText;
    public static final ComposableLambdaImpl phoneIcon;
    public static final ComposableLambdaImpl subtitleText;
    public static final ComposableLambdaImpl refreshIcon;
    public static final ComposableLambdaImpl buttonLabelText;
    public static final ComposableLambdaImpl refreshButtonIcon;
}
