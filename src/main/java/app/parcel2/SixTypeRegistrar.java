/*
 * Exposes one shared ObjectEncoder instance and, when the class initializes, builds
 * ProtobufAnnotation values for tags 1 to 6. Each is applied to ConfigKey through
 * ComposeNodeHelper.annotate and passed to BackupHelpers.copyUnmodifiable.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class SixTypeRegistrar implements ObjectEncoder {
    /**
     * Static initializers run in text order, so INSTANCE exists before the block below.
     */
    public static final SixTypeRegistrar INSTANCE = new SixTypeRegistrar();

    // Field annotations for tags 1 to 6, default encoding.
    static {
        // One annotation per tag, ascending by one per line, all with ConfigScope.DEFAULT, built
        // once per class load.
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(6, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((EmptyTypeD) value).getClass();
        throw null;
    }
}
