/*
 * Shared composable body that, unless skipped, passes an icon object to n4_2.b. The first call
 * builds the icon from two drawn parts with a builder named "Outlined.LocationOn" and stores it in
 * the static field L0.f_2.a. Later calls read that field and skip construction.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;

import java.util.ArrayList;

public final class LocationIconLambda implements Function2 {
    public static final LocationIconLambda INSTANCE = new LocationIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Builds the vector icon once and caches it
            r1.d_2 icon = L0.f_2.a;
            // Construction starts only when the field is null. Nothing here clears the field, so
            // every later call, from any composition, reuses the same object.
            if (icon == null) {
                // The four 24.0F values, 0L, 0, false and 96 are constants. The name string is the
                // only text passed to the builder.
                r1.d_2.a_2 builder = new r1.d_2.a_2("Outlined.LocationOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.l_2.a;
                long color = m1.v_2.b;
                m1.Y_2 fill = new m1.Y_2(color);
                r1.e_2 path = new r1.e_2();
                path.h(12.0F, 2.0F);
                path.b(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                path.c(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                path.k(7.0F, -7.75F, 7.0F, -13.0F);
                path.c(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                path.a();
                path.h(7.0F, 9.0F);
                path.c(0.0F, -2.76F, 2.24F, -5.0F, 5.0F, -5.0F);
                path.k(5.0F, 2.24F, 5.0F, 5.0F);
                path.c(0.0F, 2.88F, -2.88F, 7.19F, -5.0F, 9.88F);
                path.b(9.92F, 16.21F, 7.0F, 11.85F, 7.0F, 9.0F);
                path.a();
                // The first part is added from path.a, which holds the steps recorded above.
                // path.a() is called once after each of its two step groups.
                r1.d_2.a_2.a(builder, path.a, fill);
                // A second fill object is made from the same color value, so both parts get one
                // color.
                m1.Y_2 dotFill = new m1.Y_2(color);
                // The second part is given as explicit node objects instead of going through
                // r1.e_2. The 32 only sets the list's starting capacity.
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new r1.g_2.f_2(12.0F, 9.0F));
                nodes.add(new r1.g_2.n_2(-2.5F, 0.0F));
                nodes.add(new r1.g_2.j_2(2.5F, 2.5F, 0.0F, true, true, 5.0F, 0.0F));
                nodes.add(new r1.g_2.j_2(2.5F, 2.5F, 0.0F, true, true, -5.0F, 0.0F));
                r1.d_2.a_2.a(builder, nodes, dotFill);
                // builder.b() runs once per construction, only after both parts have been added.
                icon = builder.b();
                L0.f_2.a = icon;
            }
            // The fourth argument is composer.consume(ab.d_2.a) cast to ab.b_2, so it follows
            // whatever value the surrounding composition provides for that local. A value of
            // another type would throw ClassCastException.
            n4_2.b(icon, null, null, ((ab.b_2) composer.consume(ab.d_2.a)).a(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
