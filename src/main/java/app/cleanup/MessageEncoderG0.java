/*
 * Encoder for MessageModelO2, whose INSTANCE the registry registers. Its static block binds three
 * tagged adapters to QuantityBase, and encode starts by casting its argument to MessageModelO2.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderG0 implements ObjectEncoder {
    public static final MessageEncoderG0 INSTANCE = new MessageEncoderG0();

    // Descriptor properties for each field tag
    static {
        // Runs once per class initialization, in tag order.
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        // A wrong argument type throws ClassCastException at this cast.
        MessageModelO2 source = (MessageModelO2) object;
        throw null;
    }
}
