/*
 * Provides a shared Q7.d_2 instance whose a method accepts FiveFieldsMessage values. When the
 * class is initialized, a static block builds ProtobufAnnotation objects for tags 1 to 5, each
 * with ConfigScope.DEFAULT.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderFiveFields implements Q7.d_2 {
    /**
     * This instance is created before the static block runs, because static initializers run in
     * textual order.
     */
    public static final ProtoEncoderFiveFields INSTANCE = new ProtoEncoderFiveFields();

    public ProtoEncoderFiveFields() {
    }

    @Override
    public final void a(Object value, Object context) {
        // The cast means a value of any other type fails with ClassCastException.
        FiveFieldsMessage fiveFieldsMessage = (FiveFieldsMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
    }
}
