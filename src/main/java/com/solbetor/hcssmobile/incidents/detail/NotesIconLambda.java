/*
 * Shared composable body that, unless skipped, passes an icon object to n4_2.b. The first call
 * builds the icon with a builder named "Filled.Notes" from one drawn part and stores it in the
 * static field K0.r_2.a. Later calls reuse the stored object.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;

public final class NotesIconLambda implements Function2 {
    public static final NotesIconLambda INSTANCE = new NotesIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Builds the vector icon once and caches it
            r1.d_2 icon = K0.r_2.a;
            // The field is only ever assigned here, so after the first build every call skips this
            // block.
            if (icon == null) {
                r1.d_2.a_2 builder = new r1.d_2.a_2("Filled.Notes", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.l_2.a;
                m1.Y_2 fill = new m1.Y_2(m1.v_2.b);
                r1.e_2 path = new r1.e_2();
                // The steps form three groups, each ending in path.a(), and all of them go into
                // the single part added below with one fill.
                path.h(3.0F, 18.0F);
                path.e(12.0F);
                path.m(-2.0F);
                path.f(3.0F, 16.0F);
                path.m(2.0F);
                path.a();
                path.h(3.0F, 6.0F);
                path.m(2.0F);
                path.e(18.0F);
                path.f(21.0F, 6.0F);
                path.f(3.0F, 6.0F);
                path.a();
                path.h(3.0F, 13.0F);
                path.e(18.0F);
                path.m(-2.0F);
                path.f(3.0F, 11.0F);
                path.m(2.0F);
                path.a();
                // Unlike the location and schedule lambdas, no separate node list is added, so the
                // icon has exactly one part.
                r1.d_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                K0.r_2.a = icon;
            }
            // The fourth argument is read from the composition through composer.consume(ab.d_2.a),
            // so it tracks the value provided around this call.
            n4_2.b(icon, null, null, ((ab.b_2) composer.consume(ab.d_2.a)).a(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
