/*
 * Encoder registered for MessageModelF3 via its single INSTANCE. Class initialization binds tags 1
 * and 2 to QuantityBase, and encode casts its argument to MessageModelF3.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderA1 implements ObjectEncoder {
    public static final MessageEncoderA1 INSTANCE = new MessageEncoderA1();

    // Descriptor properties for each field tag
    static {
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        // Any other argument type fails here with ClassCastException.
        MessageModelF3 source = (MessageModelF3) object;
        throw null;
    }
}
