package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs $onClick and returns Unit.INSTANCE, discarding whatever the delegate returned.
 */
public final class ActionForwarder implements Function0 {
    public final Function0 $onClick;

    public ActionForwarder(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke() {
        $onClick.invoke();
        return Unit.INSTANCE;
    }
}
