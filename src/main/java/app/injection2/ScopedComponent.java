/*
 * Activity-retained component over one AppComponent. It wraps a lifecycle provider in DoubleCheck,
 * so the first getActivityRetainedLifecycle() call creates a RetainedLifecycleImpl and later calls
 * return that same object. activityComponentBuilder() gives a new ComponentPair, holding the app
 * component and this instance, on each call.
 */
package app.injection2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ScopedComponent extends SyncInterfaceHub {
    public final Provider<ActivityRetainedLifecycle> cache;
    public final AppComponent component;
    public final ScopedComponent self;

    public static final class SingletonProvider<T>
            implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Returns a new lifecycle on every get(); getActivityRetainedLifecycle reads through
            // cache rather than calling this provider directly.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(component, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        Provider<ActivityRetainedLifecycle> getterHandle = cache;
        return getterHandle.get();
    }

    public ScopedComponent(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        // DoubleCheck.provider memoizes with double-checked locking, turning the new-per-call
        // SingletonProvider into one instance per ScopedComponent.
        cache = DoubleCheck.provider(new SingletonProvider<>());
    }
}
