/*
 * Exposes one shared ObjectEncoder instance and, at class initialization, builds
 * ProtobufAnnotation values for tags 1 to 3, each applied to ConfigKey and passed to
 * BackupHelpers.copyUnmodifiable.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class ThreeTypeRegistrarC implements ObjectEncoder {
    /**
     * Created before the static block, as initializers run in order.
     */
    public static final ThreeTypeRegistrarC INSTANCE = new ThreeTypeRegistrarC();

    // Field annotations for tags 1 to 3, default encoding.
    static {
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((ThreeTypeModelC) value).getClass();
        throw null;
    }
}
