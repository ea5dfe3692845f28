/*
 * Provides a shared Q7.d_2 instance accepting TwoFieldsSecondMessage values. On class
 * initialization it pairs ConfigKey.class with annotations for tags 1 and 2, both in DEFAULT
 * scope, and wraps each pair.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderTwoFieldsSecond implements Q7.d_2 {
    /**
     * This field is set before the static block below, because initializers run in the order they
     * appear.
     */
    public static final ProtoEncoderTwoFieldsSecond INSTANCE = new ProtoEncoderTwoFieldsSecond();

    public ProtoEncoderTwoFieldsSecond() {
    }

    @Override
    public final void a(Object value, Object context) {
        TwoFieldsSecondMessage twoFieldsSecondMessage = (TwoFieldsSecondMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
    }
}
