package app.coroutine;

import app.ui.actions2.Employee;

import bf.AppDispatchers;

import Oi.CoroutineContext;

import stream.CacheElement;

import pk.CoroutineScope;
import pk.CoroutineScopeKt;

import uk.ContextScope;

public final class AppCoroutineScope implements CoroutineScope {
    /**
     * Created once per instance: the context element and dispatcher are combined, then a
     * CacheElement is added.
     */
    public final ContextScope scope = CoroutineScopeKt.CoroutineScope(
            CoroutineContext.Element.DefaultImpls.d(Employee.contextElement(), AppDispatchers.dispatcher)
                    .plus(new CacheElement()));

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.coroutineContext;
    }
}
