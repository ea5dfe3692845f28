/*
 * Shared composable body that, unless skipped, passes an icon object to n4_2.b. The first call
 * builds the icon with a builder named "Filled.Schedule" from two drawn parts and stores it in the
 * static field K0.y_2.a. Later calls reuse the stored object.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;

import java.util.ArrayList;

public final class ScheduleIconLambda implements Function2 {
    public static final ScheduleIconLambda INSTANCE = new ScheduleIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Builds the vector icon once and caches it
            r1.d_2 icon = K0.y_2.a;
            // Only a null field triggers construction. Nothing here clears the field afterwards,
            // so every later call returns the same object.
            if (icon == null) {
                r1.d_2.a_2 builder = new r1.d_2.a_2("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.l_2.a;
                long color = m1.v_2.b;
                m1.Y_2 fill = new m1.Y_2(color);
                r1.e_2 path = new r1.e_2();
                // The first part is recorded as two step groups, each ending in path.a(), and
                // added below with fill.
                path.h(11.99F, 2.0F);
                path.b(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.k(4.47F, 10.0F, 9.99F, 10.0F);
                path.b(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.j(17.52F, 2.0F, 11.99F, 2.0F);
                path.a();
                path.h(12.0F, 20.0F);
                path.c(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                path.k(3.58F, -8.0F, 8.0F, -8.0F);
                path.k(8.0F, 3.58F, 8.0F, 8.0F);
                path.k(-3.58F, 8.0F, -8.0F, 8.0F);
                path.a();
                r1.d_2.a_2.a(builder, path.a, fill);
                // A second fill object is made from the same color value, so both parts share one
                // color.
                m1.Y_2 handsFill = new m1.Y_2(color);
                // The second part is listed as seven explicit node objects. The 32 is only the
                // list's starting capacity.
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new r1.g_2.f_2(12.5F, 7.0F));
                nodes.add(new r1.g_2.d_2(11.0F));
                nodes.add(new r1.g_2.r_2(6.0F));
                nodes.add(new r1.g_2.m(5.25F, 3.15F));
                nodes.add(new r1.g_2.m(0.75F, -1.23F));
                nodes.add(new r1.g_2.m(-4.5F, -2.67F));
                // The last entry is the existing object r1.g_2.b_2.c, not a new node, so every
                // built icon refers to the same instance.
                nodes.add(r1.g_2.b_2.c);
                r1.d_2.a_2.a(builder, nodes, handsFill);
                // builder.b() runs once per construction, only after both parts have been added.
                icon = builder.b();
                K0.y_2.a = icon;
            }
            // The fourth argument is read through composer.consume(ab.d_2.a) and cast to ab.b_2. A
            // value of another type would throw ClassCastException.
            n4_2.b(icon, null, null, ((ab.b_2) composer.consume(ab.d_2.a)).a(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
