/*
 * Encoder that MessageEncoderRegistry pairs with MessageModelN4. Its static block binds adapters
 * for tags 1 and 2 once, on first use of the class such as a read of INSTANCE.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderA2 implements ObjectEncoder {
    public static final MessageEncoderA2 INSTANCE = new MessageEncoderA2();

    // Descriptor properties for each field tag
    static {
        // Each adapter gets the same PayAdjustmentBase.DEFAULT; only the tag differs between
        // calls.
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        MessageModelN4 source = (MessageModelN4) object;
        throw null;
    }
}
