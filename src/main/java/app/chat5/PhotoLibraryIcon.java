/*
 * A shared composable lambda, held in INSTANCE, that builds the vector named Sharp.PhotoLibrary
 * once, caches it in the static M0.e_2.a, and passes it with a tint read from the composer to
 * n4_2.b.
 */
package app.chat5;

import Ki.Unit;
import P0.n4_2;
import T0.Composer;
import Xi.Function2;

public final class PhotoLibraryIcon implements Function2 {
    public static final PhotoLibraryIcon INSTANCE = new PhotoLibraryIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and composer.s() is true, only composer.v() runs and
        // nothing is built.
        if ((intValue & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            r1.d_2 vectorBuilder = M0.e_2.a;
            // A null cache triggers the build; later calls reuse the stored vector.
            if (vectorBuilder == null) {
                r1.d_2.a_2 builder = new r1.d_2.a_2("Sharp.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = r1.l_2.a;
                m1.Y_2 fill = new m1.Y_2(m1.v_2.b);
                r1.e_2 path = new r1.e_2();
                path.h(22.0f, 18.0f);
                path.f(22.0f, 2.0f);
                path.f(6.0f, 2.0f);
                path.m(16.0f);
                path.e(16.0f);
                path.a();
                path.h(11.0f, 12.0f);
                path.g(2.03f, 2.71f);
                path.f(16.0f, 11.0f);
                path.g(4.0f, 5.0f);
                path.f(8.0f, 16.0f);
                path.g(3.0f, -4.0f);
                path.a();
                path.h(2.0f, 6.0f);
                path.m(16.0f);
                path.e(16.0f);
                path.m(-2.0f);
                path.f(4.0f, 20.0f);
                path.f(4.0f, 6.0f);
                path.f(2.0f, 6.0f);
                path.a();

                // All three groups of path calls, each closed by path.a(), are added to the
                // builder in one step with a single fill.
                r1.d_2.a_2.a(builder, path.a, fill);
                vectorBuilder = builder.b();
                M0.e_2.a = vectorBuilder;
            }
            // The tint is read on every call, whether or not the vector came from the cache.
            long j = ((P0.j1_2) composer.K(P0.k1_2.a_6)).a;
            n4_2.b(vectorBuilder, null, androidx.compose.foundation.layout.i_2.n(androidx.compose.ui.d_2.a_2.a, 30), j, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
