/*
 * Singleton ObjectEncoder for RegistrationRecord events. Class initialization hands
 * BackupHelpers.copyUnmodifiable eight ProtobufTag entries, numbered 1 to 8, each with the DEFAULT
 * action, one entry per field number in ascending order.
 */
package app.parcel2;

import app.encoding.ObjectEncoder;
import app.injection2.BackupHelpers;

public final class EventRegistrarThree implements ObjectEncoder {
    /**
     * This is created before the static block below runs, because static initializers run in
     * textual order, so the instance exists before any tag entry is built.
     */
    public static final EventRegistrarThree INSTANCE = new EventRegistrarThree();

    // Builds the protobuf tag descriptor of each encoded field.
    static {
        // The numbers run consecutively from 1, so adding a field means appending the next number,
        // 9, with a matching entry here.
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(1, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(2, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(3, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(4, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(5, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(6, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(7, ChatBottomSheetAction.DEFAULT)));
        BackupHelpers.copyUnmodifiable(AnnotationKeys.entry(ProtobufTag.class, new ChatMessageAction(8, ChatBottomSheetAction.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // The cast rejects a non-null event of any other type with ClassCastException, so only
        // RegistrationRecord values belong here.
        RegistrationRecord e = (RegistrationRecord) event;
        throw null;
    }
}
