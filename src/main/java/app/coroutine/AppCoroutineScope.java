/*
 * Builds one application-wide coroutine scope at construction. Its context combines
 * Employee.contextElement() and AppDispatchers.dispatcher through DefaultImpls.d, then adds a new
 * CacheElement. getCoroutineContext returns that same context, so everything launched here shares
 * those elements.
 */
package app.coroutine;

import app.ui.actions2.Employee;

import bf.AppDispatchers;

import kotlin.coroutines.CoroutineContext;

import stream.CacheElement;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.internal.ContextScope;

public final class AppCoroutineScope implements CoroutineScope {
    public final ContextScope scope = CoroutineScopeKt.CoroutineScope(
            CoroutineContext.Element.DefaultImpls.d(Employee.contextElement(), AppDispatchers.dispatcher)
                    .plus(new CacheElement()));

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.coroutineContext;
    }
}
