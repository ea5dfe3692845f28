/*
 * Binds a ChatTab to a Function1, so each no-argument call delivers that same tab to the callback
 * and returns Unit.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadedValueCallback implements Function0 {
    public final Function1 onResult;
    public final ChatTab state;

    public LoadedValueCallback(Function1 function1, ChatTab chatTab) {
        this.onResult = function1;
        this.state = chatTab;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(this.state);
        return Unit.INSTANCE;
    }
}
