/*
 * Implements e_2 and f_2 by delegation: c passes each exception straight to k_2.b, and e returns
 * FirebaseSessionsRegistrar.a for the given container.
 */
package app.firebase;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import sdk.pendo.io.g9.k_2;

import u6.f_2;

import y7.e_2;
import y7.w_2;

public final class ExceptionReporter implements e_2, f_2 {
    /**
     * Appends the four values in order with no separators, so callers put punctuation in label and
     * suffix; (true, "/", false, ")") appends "true/false)".
     */
    public static void appendFields(StringBuilder builder, boolean firstValue, String label, boolean secondValue, String suffix) {
        builder.append(firstValue);
        builder.append(label);
        builder.append(secondValue);
        builder.append(suffix);
    }

    @Override
    public void c(Exception e) {
        k_2.b(e);
    }

    @Override
    public Object e(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.a(componentContainer);
    }
}
