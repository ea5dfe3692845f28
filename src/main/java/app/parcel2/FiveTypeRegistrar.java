/*
 * Exposes one shared ObjectEncoder instance and, at class initialization, builds
 * ProtobufAnnotation values for tags 1 to 5, each applied to ConfigKey and passed to
 * BackupHelpers.copyUnmodifiable.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class FiveTypeRegistrar implements ObjectEncoder {
    /**
     * Created before the static block below, since static initializers run in text order.
     */
    public static final FiveTypeRegistrar INSTANCE = new FiveTypeRegistrar();

    // Field annotations for tags 1 to 5, default encoding.
    static {
        // One annotation per tag, ascending, all with ConfigScope.DEFAULT, built once per class
        // load.
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((FiveTypeModel) value).getClass();
        throw null;
    }
}
