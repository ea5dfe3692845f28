/*
 * Encoder that the registry pairs with MessageModelJ3. Its static block binds three QuantityBase
 * adapters, tagged 1 to 3, when the class is first initialized, for example by reading INSTANCE.
 */
package app.cleanup;

import app.binding.Bindings;
import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class MessageEncoderE1 implements ObjectEncoder {
    public static final MessageEncoderE1 INSTANCE = new MessageEncoderE1();

    // Descriptor properties for each field tag
    static {
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(1, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(2, PayAdjustmentBase.DEFAULT)));
        BackupHelpers.copyUnmodifiable(Bindings.bind(QuantityBase.class, new CompletedInspectionsAdapter(3, PayAdjustmentBase.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object target) {
        // The cast ties this encoder to MessageModelJ3; any other argument type throws
        // ClassCastException here.
        MessageModelJ3 source = (MessageModelJ3) object;
        throw null;
    }
}
