/*
 * RxJava consumer that forwards each emitted item to a stored Kotlin function, casting that
 * function to MultiCallback before calling it.
 */
package app.listeners3;

import app.clicks3.MultiCallback;

public final class CallbackConsumer implements io.reactivex.rxjava3.functions.Consumer {

    // Selects which of the bundled actions runs.
    public final int kind;
    /**
     * Must really be a MultiCallback; accept casts it and throws ClassCastException otherwise.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackConsumer(int i, kotlin.jvm.functions.Function1 function) {
        this.kind = i;
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        // Whatever kind holds, the same call runs.
        switch (this.kind) {
            case 0:
                ((MultiCallback) this.callback).invoke(obj);
                return;
            default:
                ((MultiCallback) this.callback).invoke(obj);
                return;
        }
    }
}
