package app.injection2;

/**
 * Groups the interfaces needed on the sync side. A concrete subclass implements them all.
 */
public abstract class SyncInterfaceHub implements
        Vc.a_2.a_3,
        Vc.c_2.c_3,
        Yc.a_2 {
}
