/*
 * Provides a shared Q7.d_2 instance for TwoFieldsFourthMessage values. Its static block, run once
 * on class initialization, wraps ProtobufAnnotation objects for tags 1 and 2 in DEFAULT scope.
 */
package app.parcel2;

import app.injection2.BackupHelpers;

public final class ProtoEncoderTwoFieldsFourth implements Q7.d_2 {
    /**
     * This instance exists before the static block executes, since static initializers follow
     * textual order.
     */
    public static final ProtoEncoderTwoFieldsFourth INSTANCE = new ProtoEncoderTwoFieldsFourth();

    public ProtoEncoderTwoFieldsFourth() {
    }

    @Override
    public final void a(Object value, Object context) {
        TwoFieldsFourthMessage twoFieldsFourthMessage = (TwoFieldsFourthMessage) value;
        throw null;
    }

    // One protobuf annotation per field tag.
    static {
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(1, ConfigScope.DEFAULT)));
        BackupHelpers.wrap(ComposeNodeHelper.of(ConfigKey.class, new ProtobufAnnotation(2, ConfigScope.DEFAULT)));
    }
}
