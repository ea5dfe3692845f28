/*
 * Holds one signature question with its yes/no flag, slot, guid and business unit.
 */
package app.model3

data class SignatureQuestions(
    val id:                 Long?,
    val guid:               String,
    val question:           String,
    val yesNo:              Boolean,
    val slot:               Long,
    val businessUnitID:     Long
)
