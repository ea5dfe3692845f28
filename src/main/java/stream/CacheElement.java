package stream;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheElement implements Oi.f_2.a_2 {
    /**
     * getKey always returns this one instance, so every CacheElement is found under the same key.
     */
    public static final CacheElement.Key KEY = new CacheElement.Key();
    /**
     * Concurrent map, so several threads can read and insert without extra locking.
     */
    public final ConcurrentHashMap<Integer, AudioFile<? extends Object>> cache = new ConcurrentHashMap<>();

    public static final class Key implements Oi.f_2.b_2<CacheElement> { }

    public CacheElement() {
    }

    /**
     * fold, get, minusKey and plus all delegate to the shared default implementations.
     */
    @Override
    public final <R> R fold(R obj, Xi.p_2<? super R, ? super Oi.f_2.a_2, ? extends R> operation) {
        return Oi.f_2.a_2.a_3.a(this, obj, operation);
    }

    @Override
    public final <E extends Oi.f_2.a_2> E get(Oi.f_2.b_2<E> key) {
        return Oi.f_2.a_2.a_3.b(this, key);
    }

    @Override
    public final Oi.f_2.b_2<CacheElement> getKey() {
        return KEY;
    }

    @Override
    public final Oi.f_2 minusKey(Oi.f_2.b_2<?> key) {
        return Oi.f_2.a_2.a_3.c(this, key);
    }

    @Override
    public final Oi.f_2 plus(Oi.f_2 context) {
        return Oi.f_2.a_2.a_3.d(this, context);
    }
}
