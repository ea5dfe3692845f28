/*
 * Draws one icon whose picture and label follow a Boolean MutableState: a keyboard vector when the
 * state is true, a schedule vector when it is false. Each vector comes with its own string
 * resource as the description. Both vectors are built from path commands on first use and then
 * kept in static fields, so later compositions reuse them. The state is read once to pick the
 * vector and again to pick the label, and both reads happen in the same composition pass.
 */
package app.ui3;

import P0.n4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.StringResources;

public final class KeyboardIconContent implements Function2 {
    /**
     * This file only reads the state, never writes it, so the icon follows whatever value the
     * holder sets.
     */
    public final MutableState $showKeyboard;

    public KeyboardIconContent(MutableState mutableState) {
        this.$showKeyboard = mutableState;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Holds whichever vector is picked below. Every path that is not skipped sets it before
        // the icon call.
        ImageVector vectorBuilder;
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and composer.getSkipping() returns true,
        // composer.skipToGroupEnd() is called and no icon is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Skipping keeps the icon drawn last time, so the body below runs only when the
            // composer is not skipping or the flags do not match that pattern.
            composer.skipToGroupEnd();
        } else {
            MutableState $this$mutableStateOf$iv = this.$showKeyboard;
            Composer $composer$iv = composer;
            if (((Boolean) $this$mutableStateOf$iv.getValue()).booleanValue()) {
                // L0.e_2.a is null until the first build. After that, the stored vector is reused
                // without being rebuilt.
                ImageVector vectorBuilder2 = L0.e_2.a;
                if (vectorBuilder2 == null) {
                    String str = "Outlined.Keyboard";
                    float f = 24.0f;
                    // Width, height and viewport are all 24, so the path coordinates below lie on
                    // a 24 by 24 grid.
                    ImageVector.Builder vectorBuilder$iv$iv2 = new ImageVector.Builder(str, 24.0f, 24.0f, 24.0f, f, 0, 0, false, 96);
                    int i = r1.l_2.a;
                    // This SolidColor is passed with the finished path nodes to
                    // ImageVector.Builder.a.
                    SolidColor SolidColor = new SolidColor(m1.v_2.b);
                    // The keyboard outline's commands come first, up to the first a() call. After
                    // that, each h() call begins a new block.
                    PathBuilder $this$path$iv$iv = new PathBuilder();
                    $this$path$iv$iv.h(20.0f, 7.0f);
                    $this$path$iv$iv.m(10.0f);
                    $this$path$iv$iv.f(4.0f, 17.0f);
                    $this$path$iv$iv.f(4.0f, 7.0f);
                    $this$path$iv$iv.e(16.0f);
                    $this$path$iv$iv.i(0.0f, -2.0f);
                    $this$path$iv$iv.f(4.0f, 5.0f);
                    $this$path$iv$iv.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    $this$path$iv$iv.f(2.0f, 17.0f);
                    $this$path$iv$iv.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    $this$path$iv$iv.e(16.0f);
                    $this$path$iv$iv.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    $this$path$iv$iv.f(22.0f, 7.0f);
                    $this$path$iv$iv.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    $this$path$iv$iv.a();
                    // The next blocks repeat one five-call pattern at different starting points,
                    // such as (11, 8), (11, 11) and (8, 8), and each ends in a().
                    $this$path$iv$iv.h(11.0f, 8.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(11.0f, 11.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(8.0f, 8.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.f(8.0f, 10.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(8.0f, 11.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.f(8.0f, 13.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(5.0f, 11.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.f(5.0f, 13.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(5.0f, 8.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.f(5.0f, 10.0f);
                    $this$path$iv$iv.a();
                    // This block starts at (8, 14). It is the only block here whose e() argument
                    // is 8 rather than 2.
                    $this$path$iv$iv.h(8.0f, 14.0f);
                    $this$path$iv$iv.e(8.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.f(8.0f, 16.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(14.0f, 11.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(14.0f, 8.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(17.0f, 11.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    $this$path$iv$iv.h(17.0f, 8.0f);
                    $this$path$iv$iv.e(2.0f);
                    $this$path$iv$iv.m(2.0f);
                    $this$path$iv$iv.e(-2.0f);
                    $this$path$iv$iv.a();
                    ImageVector.Builder.a(vectorBuilder$iv$iv2, $this$path$iv$iv.a, SolidColor);
                    vectorBuilder = vectorBuilder$iv$iv2.b();
                    // Stored here, so the null check above skips the build on later calls.
                    L0.e_2.a = vectorBuilder;
                } else {
                    vectorBuilder = vectorBuilder2;
                }
            } else {
                // The schedule vector is kept in L0.m.a in the same way as the keyboard vector in
                // L0.e_2.a.
                ImageVector vectorBuilder3 = L0.m.a;
                if (vectorBuilder3 == null) {
                    String str2 = "Outlined.Schedule";
                    float f2 = 24.0f;
                    // Uses the same 24 by 24 size and viewport as the keyboard vector, so both
                    // icons fill the same area.
                    ImageVector.Builder vectorBuilder$iv$iv3 = new ImageVector.Builder(str2, 24.0f, 24.0f, 24.0f, f2, 0, 0, false, 96);
                    int i2 = r1.l_2.a;
                    SolidColor SolidColor2 = new SolidColor(m1.v_2.b);
                    PathBuilder $this$path$iv$iv2 = new PathBuilder();
                    // The path is built in three blocks that start at (11.99, 2), (12, 20) and
                    // (12.5, 7), and each block ends in a().
                    $this$path$iv$iv2.h(11.99f, 2.0f);
                    $this$path$iv$iv2.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    $this$path$iv$iv2.k(4.47f, 10.0f, 9.99f, 10.0f);
                    $this$path$iv$iv2.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    $this$path$iv$iv2.j(17.52f, 2.0f, 11.99f, 2.0f);
                    $this$path$iv$iv2.a();
                    $this$path$iv$iv2.h(12.0f, 20.0f);
                    $this$path$iv$iv2.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    $this$path$iv$iv2.k(3.58f, -8.0f, 8.0f, -8.0f);
                    $this$path$iv$iv2.k(8.0f, 3.58f, 8.0f, 8.0f);
                    $this$path$iv$iv2.k(-3.58f, 8.0f, -8.0f, 8.0f);
                    $this$path$iv$iv2.a();
                    $this$path$iv$iv2.h(12.5f, 7.0f);
                    $this$path$iv$iv2.f(11.0f, 7.0f);
                    $this$path$iv$iv2.m(6.0f);
                    $this$path$iv$iv2.g(5.25f, 3.15f);
                    $this$path$iv$iv2.g(0.75f, -1.23f);
                    $this$path$iv$iv2.g(-4.5f, -2.67f);
                    $this$path$iv$iv2.a();
                    ImageVector.Builder.a(vectorBuilder$iv$iv3, $this$path$iv$iv2.a, SolidColor2);
                    vectorBuilder3 = vectorBuilder$iv$iv3.b();
                    // Stored back, so the next draw while the state is FALSE takes the cached
                    // vector.
                    L0.m.a = vectorBuilder3;
                }
                // The cached and the newly built vectors both arrive at this one assignment, while
                // the keyboard branch assigns in each arm.
                vectorBuilder = vectorBuilder3;
            }
            // The label reads the state again: TRUE picks the first string resource and FALSE the
            // second. The picture and the label only match because both reads come from the same
            // state in one composition.
            n4_2.b(vectorBuilder, ((Boolean) $this$mutableStateOf$iv.getValue()).booleanValue() ? StringResources.stringResource(composer, 400701179, 2132019750, $composer$iv) : StringResources.stringResource(composer, 400823226, 2132019751, $composer$iv), null, 0L, $composer$iv, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
