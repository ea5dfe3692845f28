/*
 * A shared composable lambda, held in INSTANCE, that builds the vector named Sharp.PhotoCamera
 * once, caches it in the static M0.d_2.a, and passes it with a tint read from the composer to
 * n4_2.b. The vector is assembled from two groups, each added to the builder with its own fill
 * object.
 */
package app.chat5;

import java.util.ArrayList;

import Ki.Unit;
import P0.n4_2;
import T0.Composer;
import Xi.Function2;

public final class PhotoCameraIcon implements Function2 {
    public static final PhotoCameraIcon INSTANCE = new PhotoCameraIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and composer.s() is true, only composer.v() runs and
        // nothing is built.
        if ((intValue & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            r1.d_2 vectorBuilder = M0.d_2.a;
            // A null cache triggers the build; later calls reuse the stored vector.
            if (vectorBuilder == null) {
                r1.d_2.a_2 builder = new r1.d_2.a_2("Sharp.PhotoCamera", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = r1.l_2.a;
                long black;
                m1.Y_2 fill = new m1.Y_2(black = m1.v_2.b);
                // The first group is an explicit list of four nodes in the order move,
                // relativeMove, arc, arc2, added before the r1.e_2 group; the capacity of 32 only
                // sizes the list's storage.
                ArrayList arrayList = new ArrayList(32);
                r1.g_2.n_2 relativeMove = new r1.g_2.n_2(-3.0f, 0.0f);
                r1.g_2.f_2 move = new r1.g_2.f_2(12.0f, 12.0f);
                r1.g_2.j_2 arc = new r1.g_2.j_2(3.0f, 3.0f, 0.0f, true, true, 6.0f, 0.0f);
                r1.g_2.j_2 arc2 = new r1.g_2.j_2(3.0f, 3.0f, 0.0f, true, true, -6.0f, 0.0f);
                arrayList.add(move);
                arrayList.add(relativeMove);
                arrayList.add(arc);
                arrayList.add(arc2);

                r1.d_2.a_2.a(builder, arrayList, fill);

                // secondFill wraps the same m1.v_2.b value as fill, kept in the local black, so
                // both groups use one value.
                m1.Y_2 secondFill = new m1.Y_2(black);
                r1.e_2 path = new r1.e_2();
                path.h(9.0f, 2.0f);
                path.f(7.17f, 4.0f);
                path.f(2.0f, 4.0f);
                path.m(16.0f);
                path.e(20.0f);
                path.f(22.0f, 4.0f);
                path.e(-5.17f);
                path.f(15.0f, 2.0f);
                path.f(9.0f, 2.0f);
                path.a();
                path.h(12.0f, 17.0f);
                path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                path.k(2.24f, -5.0f, 5.0f, -5.0f);
                path.k(5.0f, 2.24f, 5.0f, 5.0f);
                path.k(-2.24f, 5.0f, -5.0f, 5.0f);
                path.a();

                r1.d_2.a_2.a(builder, path.a, secondFill);

                // builder.b() is taken only after both groups are added, and its result is stored
                // in M0.d_2.a.
                vectorBuilder = builder.b();
                M0.d_2.a = vectorBuilder;
            }
            // The tint is read on every call, cached vector or not.
            long j = ((P0.j1_2) composer.K(P0.k1_2.a_6)).a;

            n4_2.b(vectorBuilder, null, androidx.compose.foundation.layout.i_2.n(androidx.compose.ui.d_2.a_2.a, 30), j, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
