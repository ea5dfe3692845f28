package sessions;

/**
 * Provides one shared instance, created when the class is initialized.
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
