/*
 * Provides a Divider composable. It adds two layout steps to the caller's modifier and passes the
 * result, together with a color and a second value read through the composer, to i3_2.a with
 * DividerLambdas.content.
 */
package app.ui.compose;

import H0.i3_2;

import T0.J0_2;
import androidx.compose.runtime.Composer;
import T0.n_2;

import androidx.compose.ui.Modifier;

/**
 * A divider used to separate two adjacent elements
 *
 * @param modifier Modifier for styling.
 */
public final class DividerKt {

    public static final void Divider(Modifier modifier, Composer composer, final int changed) {
        int dirty = changed;
        n_2 composerImpl = composer.p(1130726159);
        // Bits under mask 14 hold the modifier's change flags. When the caller leaves them at zero
        // they are filled in here: 4 if composerImpl.H(modifier) is true, 2 otherwise.
        if ((dirty & 14) == 0) {
            dirty |= composerImpl.H(modifier) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && composerImpl.s()) {
            composerImpl.v();
        } else {
            Modifier height = androidx.compose.foundation.layout.i_2.d(androidx.compose.foundation.layout.g_2.f(modifier, 2), 1.0f);
            long color = ((Ve.i_2) composerImpl.K(Ve.e_2.a_6)).g;
            i3_2.a(height, ((Ve.l_2) composerImpl.K(Ve.e_2.d_4)).e, color, 0L, null, 0.0f, DividerLambdas.content, composerImpl, 1572864, 56);
        }
        J0_2 scope = composerImpl.W();
        if (scope != null) {
            // Stores the caller's original changed flags, not the locally computed dirty ones.
            scope.d = new JobCost(modifier, changed);
        }
    }
}
