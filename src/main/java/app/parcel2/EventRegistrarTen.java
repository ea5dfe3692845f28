/*
 * Singleton ObjectEncoder for ConfigRecord events. Class initialization hands
 * BackupHelpers.copyUnmodifiable three ProtobufTag entries, numbered 1 to 3, each with the DEFAULT
 * action.
 */
package app.parcel2;

import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class EventRegistrarTen implements ObjectEncoder {
    /**
     * This is created before the static block below runs, because static initializers run in
     * textual order.
     */
    public static final EventRegistrarTen INSTANCE = new EventRegistrarTen();

    // Builds the protobuf tag descriptor of each encoded field.
    static {
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(1, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(2, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(3, ChatBottomSheetAction.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // The cast rejects a non-null event of any other type with ClassCastException.
        ConfigRecord e = (ConfigRecord) event;
        throw null;
    }
}
