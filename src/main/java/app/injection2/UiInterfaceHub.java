package app.injection2;

/**
 * Groups the UI-side interfaces. A concrete subclass must implement both.
 */
public abstract class UiInterfaceHub implements Uc.b_2.d_2, Yc.a_2 {}
