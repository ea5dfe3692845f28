/*
 * Click listener whose type picks the handler: 0 sends the clicked section's id to the section
 * holder's listener, and any other value hands a value from the payload to the target's handler.
 */
package app.inspections.ui

import android.view.View
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter

class DetailActionRouter(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The casts are not checked against type, so a mismatched target or payload throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                (target as InspectionAdapter.SectionViewHolder).listener
                        .onSectionClicked((payload as InspectionAdapter.ListItem.SectionItem).id)
            }
            else -> {
                val container = target as ih.q_2
                val host: ih.a_2 = payload as ph.C_2
                container.e().a((host.u() as ih.b_2.c_2).a)
            }
        }
    }

}
