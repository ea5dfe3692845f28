/*
 * A Flow whose collect branch is fixed by the $r8$classId given at construction. Selector 0
 * collects the wrapped sk.p0_2 into an UnreadTopicFlow around the collector, 1 does the same with
 * ig.w_2, and any other value emits the wrapped object once. Each branch passes
 * COROUTINE_SUSPENDED back unchanged and maps any other result to Unit.
 */
package app.chat5;

import Ki.Unit;
import Oi.Continuation;
import Pi.CoroutineSingletons;
import sk.Flow;
import app.chat5.FlowCollector;

public final class ChatFlow implements Flow {
    public final int $r8$classId;
    public final Object $this_transformNotNull;

    public ChatFlow(Object obj, int i) {
        this.$r8$classId = i;
        this.$this_transformNotNull = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        int i = this.$r8$classId;
        Object value = this.$this_transformNotNull;
        switch (i) {
            case 0:
                result = ((sk.p0_2) value).collect(new UnreadTopicFlow(collector), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                break;
            case 1:
                result = ((sk.p0_2) value).collect(new ig.w_2(collector), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                break;
            default:
                // In this branch the wrapped object is not cast, so it may be of any type; e.g.
                // new ChatFlow(x, 2) emits x itself.
                result = collector.emit(value, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                break;
        }
        return result;
    }
}
