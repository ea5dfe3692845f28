/*
 * Coroutine context element that carries a thread-safe map from Integer keys to Call objects, so
 * coroutines sharing a context see the same entries. The context operations delegate to the
 * library defaults, which match elements by the key that getKey returns.
 */
package stream;

import io.getstream.result.call.Call;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CacheElement implements CoroutineContext.Element {
    /**
     * Single shared key, so context.get(KEY) finds this element, and adding another CacheElement
     * to a context replaces the earlier one.
     */
    public static final CacheElement.Key KEY = new CacheElement.Key();
    public final ConcurrentHashMap<Integer, Call<? extends Object>> cache = new ConcurrentHashMap<>();

    public static final class Key implements CoroutineContext.Key<CacheElement> { }

    public CacheElement() {
    }

    @Override
    public final <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, obj, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<CacheElement> getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
