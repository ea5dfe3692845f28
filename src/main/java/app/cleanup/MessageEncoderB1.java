/*
 * Encoder registered for MessageModelG3. When the class initializes it binds six QuantityBase
 * adapters, tags 1 through 6, and encode begins by casting its argument to MessageModelG3.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderB1 implements ObjectEncoder {
    public static final MessageEncoderB1 INSTANCE = new MessageEncoderB1();

    // Descriptor properties for each field tag
    static {
        // The six binds run in tag order during static initialization. An exception in any of them
        // surfaces as ExceptionInInitializerError at the first access of the class, such as the
        // registry's read of INSTANCE.
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(4, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(5, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(6, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        MessageModelG3 source = (MessageModelG3) object;
        throw null;
    }
}
