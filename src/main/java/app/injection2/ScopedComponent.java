package app.injection2;

public final class ScopedComponent extends SyncInterfaceHub {
    public final Zc.d_2<Qc.a_2> cache;
    public final AppComponent component;
    public final ScopedComponent self;

    public static final class SingletonProvider<T>
            implements Zc.d_2<T> {

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Returns a new Uc.e_2 on every get(); getComponentBuilder reads through cache rather
            // than calling this provider directly.
            return (T) new Uc.e_2();
        }
    }

    @Override
    public final ComponentPair childBuilder() {
        return new ComponentPair(component, self);
    }

    @Override
    public final Qc.a_2 getComponentBuilder() {
        Zc.d_2<Qc.a_2> getterHandle = cache;
        return getterHandle.get();
    }

    public ScopedComponent(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        cache = Zc.a_2.a(new SingletonProvider<>());
    }
}
