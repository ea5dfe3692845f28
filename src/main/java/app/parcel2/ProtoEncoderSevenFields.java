/*
 * Provides a shared Q7.d_2 instance for SevenFieldsMessage values. Its static initializer runs
 * seven BackupHelpers.wrap calls, each on ConfigKey.class paired with a ProtobufAnnotation for one
 * tag from 1 to 7 in DEFAULT scope.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderSevenFields implements Q7.d_2 {
    /**
     * This field is set before the static block runs, because static initializers execute in the
     * order they appear.
     */
    public static final ProtoEncoderSevenFields INSTANCE = new ProtoEncoderSevenFields();

    public ProtoEncoderSevenFields() {
    }

    @Override
    public final void a(Object value, Object context) {
        // A value that is not a SevenFieldsMessage fails here with a ClassCastException.
        SevenFieldsMessage sevenFieldsMessage = (SevenFieldsMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        // The results of the wrap calls are discarded.
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(5, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(6, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(7, ConfigScope.DEFAULT)));
    }
}
