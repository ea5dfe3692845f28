/*
 * Wraps the ViewTranslationRequest.Builder constructor, keyed by an autofill id and a long id.
 */
package translation;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder create(AutofillId id, long sourceSpecId) {
        return new ViewTranslationRequest.Builder(id, sourceSpecId);
    }
}
