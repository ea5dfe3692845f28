/*
 * Encoder for MessageModelH3 with one bound tag, 1. The registry registers its INSTANCE, and the
 * first read of it triggers the bind below.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderC1 implements ObjectEncoder {
    public static final MessageEncoderC1 INSTANCE = new MessageEncoderC1();

    // Descriptor properties for each field tag
    static {
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        // A non-MessageModelH3 argument throws ClassCastException.
        MessageModelH3 source = (MessageModelH3) object;
        throw null;
    }
}
