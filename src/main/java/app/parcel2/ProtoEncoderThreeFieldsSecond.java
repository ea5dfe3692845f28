/*
 * Provides a shared Q7.d_2 instance accepting ThreeFieldsSecondMessage values. On class
 * initialization it pairs ConfigKey.class with ProtobufAnnotation objects for tags 1 to 3 in
 * DEFAULT scope and passes each pair to BackupHelpers.wrap.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderThreeFieldsSecond implements Q7.d_2 {
    /**
     * This field is set before the static block below runs, because static initializers run top to
     * bottom.
     */
    public static final ProtoEncoderThreeFieldsSecond INSTANCE = new ProtoEncoderThreeFieldsSecond();

    public ProtoEncoderThreeFieldsSecond() {
    }

    @Override
    public final void a(Object value, Object context) {
        ThreeFieldsSecondMessage threeFieldsSecondMessage = (ThreeFieldsSecondMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(3, ConfigScope.DEFAULT)));
    }
}
