/*
 * Provides a shared Q7.d_2 instance for ThreeFieldsFirstMessage values. At class initialization it
 * wraps three ConfigKey pairings, one for each of tags 1 to 3 in DEFAULT scope.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderThreeFieldsFirst implements Q7.d_2 {
    /**
     * This field is assigned before the static block executes, because static initializers follow
     * textual order.
     */
    public static final ProtoEncoderThreeFieldsFirst INSTANCE = new ProtoEncoderThreeFieldsFirst();

    public ProtoEncoderThreeFieldsFirst() {
    }

    @Override
    public final void a(Object value, Object context) {
        ThreeFieldsFirstMessage threeFieldsFirstMessage = (ThreeFieldsFirstMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
    }
}
