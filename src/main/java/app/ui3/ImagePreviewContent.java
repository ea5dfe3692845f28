/*
 * Recomposition entry that calls UriDialogKt.showUriDialog again with the captured uri and
 * onDismiss, so it is composed with the same inputs as before.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewContent implements Function2 {
    public final Uri uri;
    public final Function0 onDismiss;
    public final int changed;

    public ImagePreviewContent(Uri uri, Function0 onDismiss, int changed) {
        this.uri = uri;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the stored mask is set, so a captured 4 becomes 5. obj2 must be a
        // non-null Integer, or the unboxing throws.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UriDialogKt.showUriDialog(this.uri, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
