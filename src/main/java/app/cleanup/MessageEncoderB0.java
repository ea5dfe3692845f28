/*
 * Encoder for MessageModelJ2, exposed as one shared INSTANCE. Initializing the class binds three
 * QuantityBase adapters tagged 1, 2 and 3 before any encode call can run.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderB0 implements ObjectEncoder {
    public static final MessageEncoderB0 INSTANCE = new MessageEncoderB0();

    // Descriptor properties for each field tag
    static {
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        // Other argument types throw ClassCastException; the registry pairs this encoder with
        // MessageModelJ2.
        MessageModelJ2 source = (MessageModelJ2) object;
        throw null;
    }
}
