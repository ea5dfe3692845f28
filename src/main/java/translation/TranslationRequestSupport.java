/*
 * Stores a request value under the "android:text" key, the same key the response helper reads.
 */
package translation;

import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestSupport {
    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }
}
