/*
 * Exposes one shared ObjectEncoder instance and, at class initialization, builds a tag 1
 * ProtobufAnnotation applied to ConfigKey.
 */
package app.parcel2;

import app.injection2.BackupHelpers;
import app.encoders.ObjectEncoder;

public final class OneTypeRegistrarB implements ObjectEncoder {
    /**
     * Created before the static block, as initializers run in order.
     */
    public static final OneTypeRegistrarB INSTANCE = new OneTypeRegistrarB();

    // Field annotation for tag 1, default encoding.
    static {
        BackupHelpers.copyUnmodifiable(ComposeNodeHelper.annotate(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object encoder) {
        ((EmptyTypeB) value).getClass();
        throw null;
    }
}
