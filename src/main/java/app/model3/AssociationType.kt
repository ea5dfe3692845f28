package app.model3

/**
 * What an associated photo belongs to; association is the number stored in
 * associated_photo.association_enum (9 for form answers, as the pending-forms query reads it).
 */
enum class AssociationType(val association: Int) {
    FORM(9),
    INSPECTION_ITEM(10),
    FOLLOW_UP_ITEM(11),
    NEAR_MISS(12),
    SKILLS(13),
    MEETINGS(14)
}
