/*
 * Holds a business unit's cost type and maps its code to an icon drawable.
 */
package app.model3

import com.solbetor.hcssmobile.R

data class CostType (
    val id: Long,
    val businessUnitID: Long,
    val code: String,
    val description: String?,
    val isActive: Boolean
){
    /**
     * Matches code exactly and case-sensitively; any code outside the five listed gets no_cost.
     */
    fun getIconResId(): Int {
        return when (code) {
            "S" -> R.drawable.straight_24
            "U" -> R.drawable.unit
            "X1" -> R.drawable.t1_x2
            "X2" -> R.drawable.t1_x3
            "X3" -> R.drawable.t1_x4
            else -> R.drawable.no_cost
        }
    }
}
