/*
 * Exposes one shared ObjectEncoder instance and, at class initialization, builds
 * ProtobufAnnotation values for tags 1 to 4, each applied to ConfigKey and passed to
 * BackupHelpers.copyUnmodifiable.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class FourTypeRegistrar implements ObjectEncoder {
    /**
     * Created before the static block below, as static initializers run in text order.
     */
    public static final FourTypeRegistrar INSTANCE = new FourTypeRegistrar();

    // Field annotations for tags 1 to 4, default encoding.
    static {
        // One annotation per tag, ascending, all with ConfigScope.DEFAULT.
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((FourTypeModelB) value).getClass();
        throw null;
    }
}
