/*
 * Provides a shared Q7.d_2 instance whose a method takes SixFieldsMessage values. When the class
 * is initialized, it builds ProtobufAnnotation objects for tags 1 through 6 with
 * ConfigScope.DEFAULT and passes each, paired with ConfigKey.class, to BackupHelpers.wrap.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderSixFields implements Q7.d_2 {
    /**
     * This instance exists before the static block runs, since static initializers run in textual
     * order.
     */
    public static final ProtoEncoderSixFields INSTANCE = new ProtoEncoderSixFields();

    public ProtoEncoderSixFields() {
    }

    @Override
    public final void a(Object value, Object context) {
        // The cast throws a ClassCastException for any other value type.
        SixFieldsMessage sixFieldsMessage = (SixFieldsMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(6, ConfigScope.DEFAULT)));
    }
}
