/*
 * Composable content that draws the filled expand-more chevron. The tint comes from the
 * composition local k1_2.a_6, and the Modifier is built by c_2.b from the current alphaState
 * value. The vector is built lazily into the static Function2.a field on the first draw and reused
 * by every later draw of every instance. The whole body is skipped when Compose reports the group
 * may be skipped.
 */
package app.incidents.selection;

import java.util.ArrayList;

import Hh.c_2;

import K0.Function2;

import m1.Color;
import m1.SolidColor;

import P0.j1_2;
import P0.k1_2;
import P0.n4_2;

import r1.PathNode;
import r1.d_2;
import r1.l_2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import T0.y1_2;

import kotlin.Unit;

public final class ExpandMoreIconContent implements kotlin.jvm.functions.Function2 {
    public final y1_2<Float> alphaState;

    public ExpandMoreIconContent(y1_2<Float> state) {
        this.alphaState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The skip needs both conditions: the low two bits of changedArg equal 2, e.g. 2 or 6, and
        // composer.getSkipping() is true. The cache and the draw below are then not touched.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        d_2 vectorBuilder = Function2.a;
        // Function2.a is a static cache shared by every instance, so the path is built only while it is
        // still null.
        if (vectorBuilder == null) {
            // Builds the Filled.ExpandMore icon once and caches it.
            d_2.a_2 builder = new d_2.a_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = l_2.a;
            SolidColor solidColor = new SolidColor(Color.b);
            ArrayList nodes = new ArrayList(32);
            // The path sits in a 24 by 24 viewport. It starts at (16.59, 8.59), goes to the tip
            // (12, 13.17), up to (7.41, 8.59) and to (6, 10). Relative steps of (+6, +6) and (+6,
            // -6) then reach (12, 16) and (18, 10) before the close.
            nodes.add(new PathNode.MoveTo(16.59f, 8.59f));
            nodes.add(new PathNode.LineTo(12.0f, 13.17f));
            nodes.add(new PathNode.LineTo(7.41f, 8.59f));
            nodes.add(new PathNode.LineTo(6.0f, 10.0f));
            nodes.add(new PathNode.RelativeLineTo(6.0f, 6.0f));
            nodes.add(new PathNode.RelativeLineTo(6.0f, -6.0f));
            nodes.add(PathNode.Close.INSTANCE);
            d_2.a_2.a(builder, nodes, solidColor);
            vectorBuilder = builder.b();
            Function2.a = vectorBuilder;
        }
        // The tint is the o field of the j1_2 value the composer supplies for k1_2.a_6. It is read
        // on every draw rather than cached with the vector.
        long color = ((j1_2) composer.consume(k1_2.a_6)).o;
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        // alphaState is read on each draw, so the value passed to c_2.b is always the current one
        // and is never stored with the cached vector.
        n4_2.b(vectorBuilder, null, c_2.b(companion, ((Number) this.alphaState.getValue()).floatValue()), color, composer, 48, 0);
        return Unit.INSTANCE;
    }
}
