/*
 * Encoder registered for MessageModelK3, separate from the pairing of MessageModelK3Alt. Class
 * initialization binds four QuantityBase adapters, tags 1 through 4, and encode casts its argument
 * to MessageModelK3.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderF1 implements ObjectEncoder {
    public static final MessageEncoderF1 INSTANCE = new MessageEncoderF1();

    // Descriptor properties for each field tag
    static {
        // Tags run 1 to 4 in order, each paired with PayAdjustmentBase.DEFAULT; the results of
        // copyUnmodifiable are discarded.
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(4, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        MessageModelK3 source = (MessageModelK3) object;
        throw null;
    }
}
