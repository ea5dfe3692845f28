/*
 * Wraps a backing pool so that acquire falls back to a factory when the pool returns null. It also
 * marks Poolable instances as in or out of the pool through their state flag. create builds such a
 * wrapper with the given capacity and a releaser that does nothing. On release the flag is set
 * first, then the releaser runs, and then the instance goes back to the backing pool, whose result
 * is returned.
 */
package pool;

import G2.e_2;
import G2.g_2;

import android.util.Log;

public final class ObjectPools {
    /**
     * Shared default releaser that leaves instances untouched. create always uses it.
     */
    public static final Resetter<Object> noOpReleaser = new Resetter<Object>() {
        @Override
        public final void reset(Object instance) {}
    };

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Poolable {
        f5.d_2.a_2 getState();
    }

    /**
     * The capacity goes to the backing pool. The factory is called only when that pool has nothing
     * to give.
     */
    public static LoggingPool create(int capacity, Factory factory) {
        g_2 pool = new g_2<>(capacity);
        Resetter releaser = noOpReleaser;
        return new LoggingPool<>(pool, factory, releaser);
    }

    public static final class LoggingPool<T> implements e_2<T> {
        public final g_2 pool;
        public final Factory<T> factory;
        public final Resetter<T> releaser;

        public LoggingPool(g_2 pool, Factory factory, Resetter releaser) {
            this.pool = pool;
            this.factory = factory;
            this.releaser = releaser;
        }

        @Override
        public final T acquire() {
            // A null here means the backing pool had no instance available.
            Object obj = pool.acquire();
            if (obj == null) {
                obj = factory.newInstance();
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for the tag "FactoryPools".
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + obj.getClass());
                }
            }
            if (obj instanceof Poolable) {
                // flag the instance as taken out of the pool
                ((Poolable) obj).getState().a = false;
            }
            // Unchecked cast. The factory and the released instances determine the real type.
            return (T) obj;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                // flag the instance as back in the pool
                ((Poolable) instance).getState().a = true;
            }
            // The releaser runs before the instance is returned to the backing pool. Any reset
            // work is therefore done while the instance is outside the pool.
            releaser.reset(instance);
            return pool.release(instance);
        }
    }
}
