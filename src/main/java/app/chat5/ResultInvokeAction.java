/*
 * On each invoke, passes the HeavyJobInfo object itself, not the result of its get(), to the
 * Function1, then returns Unit.
 */
package app.chat5;

import app.jobs.HeavyJobInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultInvokeAction implements Function0 {
    public final Function1 onResult;
    public final HeavyJobInfo value;

    public ResultInvokeAction(Function1 onResult, HeavyJobInfo heavyJobInfo) {
        this.onResult = onResult;
        this.value = heavyJobInfo;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(this.value);
        return Unit.INSTANCE;
    }
}
