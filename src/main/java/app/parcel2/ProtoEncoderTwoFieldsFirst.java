/*
 * Provides a shared Q7.d_2 instance for TwoFieldsFirstMessage values. When the class is
 * initialized, it passes two ConfigKey pairings, for tags 1 and 2 with ConfigScope.DEFAULT, to
 * BackupHelpers.wrap.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderTwoFieldsFirst implements Q7.d_2 {
    /**
     * This field is created before the static registrations run, because initializers run in
     * order.
     */
    public static final ProtoEncoderTwoFieldsFirst INSTANCE = new ProtoEncoderTwoFieldsFirst();

    public ProtoEncoderTwoFieldsFirst() {
    }

    @Override
    public final void a(Object value, Object context) {
        TwoFieldsFirstMessage twoFieldsFirstMessage = (TwoFieldsFirstMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
    }
}
