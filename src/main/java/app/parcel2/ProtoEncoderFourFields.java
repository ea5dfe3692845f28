/*
 * Provides a shared Q7.d_2 instance for FourFieldsMessage values. On class initialization it
 * passes four ConfigKey pairings, for tags 1 to 4 in DEFAULT scope, to BackupHelpers.wrap.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderFourFields implements Q7.d_2 {
    /**
     * This field is assigned before the static registrations run, since static initializers
     * execute top to bottom.
     */
    public static final ProtoEncoderFourFields INSTANCE = new ProtoEncoderFourFields();

    public ProtoEncoderFourFields() {
    }

    @Override
    public final void a(Object value, Object context) {
        FourFieldsMessage fourFieldsMessage = (FourFieldsMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        // The return value of each wrap call is not kept.
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(4, ConfigScope.DEFAULT)));
    }
}
