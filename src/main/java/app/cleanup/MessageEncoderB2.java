/*
 * Encoder paired with MessageModelM4 in the registry and kept as a single INSTANCE. Its static
 * block binds tags 1 to 3 to QuantityBase, and encode casts its argument to MessageModelM4.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderB2 implements ObjectEncoder {
    public static final MessageEncoderB2 INSTANCE = new MessageEncoderB2();

    // Descriptor properties for each field tag
    static {
        // Every adapter shares PayAdjustmentBase.DEFAULT, and these binds run once per class
        // initialization.
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        MessageModelM4 source = (MessageModelM4) object;
        throw null;
    }
}
