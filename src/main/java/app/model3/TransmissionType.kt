/*
 * Each constant ties one kind of sent record to a string resource and a drawable resource, read
 * through stringId and drawableId.
 */
package app.model3

import com.solbetor.hcssmobile.R

/**
 * The kind of record a transmission sends. The ordinal is stored as the transactionType of the
 * pending-record queries (DIARY is 1, FORM 2, JHA 4 ... TIME_CARD 15), so the order is fixed.
 */
enum class TransmissionType(val stringId: Int, val drawableId: Int) {
    /**
     * NONE holds ordinal 0, ahead of every real record kind.
     */
    NONE(R.string.transmission_type_none, R.drawable.ic_transmission_none),
    DIARY(R.string.transmission_type_diary, R.drawable.ic_transmission_diary),
    FORM(R.string.transmission_type_form, R.drawable.ic_transmission_form),
    FUEL_TRANSFER(R.string.transmission_type_fuel_transfer, R.drawable.ic_transmission_fuel_transfer),
    JHA(R.string.transmission_type_jha, R.drawable.ic_transmission_jha),
    INCIDENT(R.string.transmission_type_incident, R.drawable.ic_transmission_incident),
    /**
     * Ordinals count from NONE at 0, so INSPECTION is 6 and MEETING, four lines down, is 9.
     */
    INSPECTION(R.string.transmission_type_inspection, R.drawable.ic_transmission_inspection),
    MAINTENANCE_REQUEST(R.string.transmission_type_maintenance_request, R.drawable.ic_transmission_maintenance_request),
    MATERIAL(R.string.transmission_type_material, R.drawable.ic_transmission_material),
    MEETING(R.string.transmission_type_meeting, R.drawable.ic_transmission_meeting),
    NEAR_MISS(R.string.transmission_type_near_miss, R.drawable.ic_transmission_near_miss),
    OBSERVATION(R.string.transmission_type_observation, R.drawable.ic_transmission_observation),
    PDF_FORM(R.string.transmission_type_pdf_form, R.drawable.ic_transmission_pdf_form),
    PHOTO(R.string.transmission_type_photo, R.drawable.ic_transmission_photo),
    SKILL(R.string.transmission_type_skill, R.drawable.ic_transmission_skill),
    TIME_CARD(R.string.transmission_type_time_card, R.drawable.ic_transmission_time_card),
    /**
     * TM_REPORT is last at 16; a new kind belongs after it, since one inserted earlier would shift
     * the ordinal of each kind below it and change what a stored number means.
     */
    TM_REPORT(R.string.transmission_type_tm_report, R.drawable.ic_transmission_tm_report)
}
