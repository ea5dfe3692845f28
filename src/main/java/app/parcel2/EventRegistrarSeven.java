/*
 * Singleton ObjectEncoder for SyncMode events. Class initialization hands
 * BackupHelpers.copyUnmodifiable four ProtobufTag entries, numbered 1 to 4, each with the DEFAULT
 * action, one entry per field number.
 */
package app.parcel2;

import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class EventRegistrarSeven implements ObjectEncoder {
    /**
     * This is created before the static block below runs, because static initializers run in
     * textual order.
     */
    public static final EventRegistrarSeven INSTANCE = new EventRegistrarSeven();

    // Builds the protobuf tag descriptor of each encoded field.
    static {
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(1, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(2, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(3, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(4, ChatBottomSheetAction.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // The cast rejects a non-null event of any other type with ClassCastException, so only
        // SyncMode values belong here.
        SyncMode e = (SyncMode) event;
        throw null;
    }
}
