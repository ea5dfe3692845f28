/*
 * Process-wide static slots for a cache and an image loader, plus one shared instance.
 */
package app.ui2;

public final class Providers {
    public static mg.f_2 cache;
    public static n4.g_2 imageLoader;

    public static final Providers instance = new Providers();
}
