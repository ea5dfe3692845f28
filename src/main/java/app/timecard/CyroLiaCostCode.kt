/*
 * Holds one cost code as immutable values: its id and code text, descriptions, four segment
 * strings, and the t_m, rework and count integers.
 */
package app.timecard

data class CyroLiaCostCode(
    val id: Long,
    val code: String,
    val description: String,
    val t_m: Int,
    val rework: Int,
    val count: Int,
    val segment1: String,
    val segment2: String,
    val segment3: String,
    val segment4: String,
    val bidItemDescription: String,
    val activityDescription: String,
    val phaseDescription: String,
    val otherDescription: String
)
