/*
 * A shared composable lambda, held in INSTANCE, that builds the vector named Sharp.DoNotDisturbOn
 * once, caches it in the static M0.b_2.a, and passes it with a tint from the app colors to n4_2.b.
 */
package app.chat5;

import Ki.Unit;
import P0.n4_2;
import T0.Composer;
import Xi.Function2;
import theme.AppColors;
import theme.AppColorsKt;

public final class DoNotDisturbIcon implements Function2 {
    public static final DoNotDisturbIcon INSTANCE = new DoNotDisturbIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and composer.s() is true, only composer.v() runs and
        // nothing is built or read.
        if ((intValue & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            r1.d_2 vectorBuilder = M0.b_2.a;
            // A null cache triggers the build; after that every call reuses the stored vector.
            if (vectorBuilder == null) {
                r1.d_2.a_2 builder = new r1.d_2.a_2("Sharp.DoNotDisturbOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = r1.l_2.a;
                m1.Y_2 fill = new m1.Y_2(m1.v_2.b);
                r1.e_2 path = new r1.e_2();
                path.h(12.0f, 2.0f);
                path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.k(4.48f, 10.0f, 10.0f, 10.0f);
                path.k(10.0f, -4.48f, 10.0f, -10.0f);
                path.j(17.52f, 2.0f, 12.0f, 2.0f);
                path.a();
                path.h(17.0f, 13.0f);
                path.d(7.0f);
                path.m(-2.0f);
                path.e(10.0f);
                path.l(13.0f);
                path.a();

                r1.d_2.a_2.a(builder, path.a, fill);
                vectorBuilder = builder.b();
                M0.b_2.a = vectorBuilder;
            }

            // Unlike PhotoCameraIcon and PhotoLibraryIcon, the tint comes from iconColor() of
            // LocalAppColors, read on each call.
            long tint = ((AppColors) composer.K(AppColorsKt.LocalAppColors)).iconColor();

            n4_2.b(vectorBuilder, null, androidx.compose.foundation.layout.i_2.n(androidx.compose.ui.d_2.a_2.a, 30), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
