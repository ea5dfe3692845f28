/*
 * Composable body that wraps three child lambdas with b1.b_2.c and passes them to P0.N_2.d. The
 * modifier feeds a ChatTitleComposable, and the content callback feeds a ChatEmptyStateComposable.
 * The image Uri, the User and the dismiss callback feed a TopAppBarContent.
 */
package app.chat5;

import android.net.Uri;

import io.getstream.chat.android.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileImageScaffold implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0<Unit> content;
    public final Uri imageUri;
    public final User user;
    public final Function0<Unit> onDismiss;

    public ProfileImageScaffold(androidx.compose.ui.Modifier modifier, Function0<Unit> function0, Uri uri, User user, Function0<Unit> function02) {
        this.modifier = modifier;
        this.content = function0;
        this.imageUri = uri;
        this.user = user;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        int intValue = ((Number) obj2).intValue();
        // As in the other bodies here, the body is skipped and only composer.v() runs when the low
        // two bits of the second argument equal 2 and composer.s() is true. For example, 2
        // qualifies but 3 does not.
        if ((intValue & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            androidx.compose.ui.Modifier modifier = this.modifier;
            // Each wrapper call gets its own fixed integer and the same composer.
            b1.a_2 titleLambda = b1.b_2.c(
                    591360464, new ChatTitleComposable(modifier), composer);
            Function0<Unit> content = this.content;
            b1.a_2 contentLambda = b1.b_2.c(
                    -1248195442, new ChatEmptyStateComposable(content), composer);
            User user = this.user;
            Uri uri = this.imageUri;
            Function0<Unit> onDismiss = this.onDismiss;
            b1.a_2 topBarContent = b1.b_2.c(
                    -1791556283, new TopAppBarContent(uri, user, onDismiss), composer);
            // The wrapped title, content and top-bar lambdas go in as the first, third and fourth
            // arguments, with null and 0.0F filling the other slots.
            P0.N_2.d(
                    titleLambda, null, contentLambda,
                    topBarContent,
                    0.0F,
                    null, null, composer, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
