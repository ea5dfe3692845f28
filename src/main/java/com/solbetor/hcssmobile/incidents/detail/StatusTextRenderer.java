package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StatusTextRenderer implements Function2 {
    public final int $messageId;

    public StatusTextRenderer(int i) {
        this.$messageId = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Renders the text unless the low two bits of changed are 2 and composer.getSkipping() holds. For
     * example, changed 6 has low bits 2; changed 0 or 5 always renders.
     */
    public final void invoke(Composer composer, int changed) {
        if (!(((changed & 3) == 2) && composer.getSkipping())) {
            // $messageId is passed boxed as the only format argument of the string.
            P0.Q7_2.b(H0.k1_2.e(R.string.no_forms_recorded, new Object[]{this.$messageId}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
