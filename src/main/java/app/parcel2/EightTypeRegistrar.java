/*
 * Exposes one shared ObjectEncoder instance and, when the class initializes, builds eight
 * ProtobufAnnotation values for tags 1 to 8. Each is applied to ConfigKey through
 * ComposeNodeHelper.annotate and the result is passed to BackupHelpers.copyUnmodifiable.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class EightTypeRegistrar implements ObjectEncoder {
    /**
     * Static initializers run in text order, so INSTANCE is created before the annotation block
     * below runs.
     */
    public static final EightTypeRegistrar INSTANCE = new EightTypeRegistrar();

    // Field annotations for tags 1 to 8, default encoding.
    static {
        // Each line makes one annotation for the next tag, ascending by one per line, all with
        // ConfigScope.DEFAULT; this work happens once per class load.
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(6, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(7, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(8, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((EightTypeModel) value).getClass();
        throw null;
    }
}
