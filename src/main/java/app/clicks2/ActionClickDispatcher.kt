/*
 * Click listener that casts its target at tap time to the type chosen by kind. Kind 2 opens
 * LauncherActivity with a credential-fill flag and closes the landing screen. Kind 4 adds a tag
 * when the holder has none and otherwise removes one.
 */
package app.clicks2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solbetor.hcssmobile.LandingActivity
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.ixnotia.TagDialog
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract

/**
 * Kind selects the target type: 0 lambda, 1 NearMissActivity, 2 LandingActivity, 3
 * EditEquipmentDialog, 4 TagViewHolder. A mismatch throws ClassCastException.
 */
class ActionClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // There is no else branch, so a kind outside 0 to 4 does nothing.
        when (kind) {
            0 -> (target as () -> Unit).invoke()

            1 -> (target as NearMissActivity).run { openPicker(tradeOccupationPicker) }

            2 -> (target as LandingActivity).run {
                val i = Intent(this, LauncherActivity::class.java)
                // The extra is set to true so LauncherActivity receives the credential-fill flag.
                i.putExtra(
                    "extra_should_fill_credentials",
                    true
                )
                startActivity(i)
                // Finishing after startActivity takes the landing screen off the back stack.
                finish()
            }

            3 -> (target as EditEquipmentDialog).toggleDateGroup()

            4 -> (target as TagDialog.TagViewHolder).run {
                if (tagCount == 0) insertTag() else {
                    // deletes the most recent tag row for this quantity and tag
                    val uri: Uri = CyroLiaContract.QuantityTagUris.quantityTagUri
                    // The delete runs asynchronously with token 1 and no cookie. The LIMIT 1
                    // subquery matches only the highest _id, so duplicate rows lose one entry per
                    // tap.
                    queryHandler.startDelete(1, null, uri,
                        "ixnotia_quantity_tag._id IN (SELECT _id FROM ixnotia_quantity_tag WHERE quantity_id=? AND tag_guid=? ORDER BY _id DESC LIMIT 1)",
                        arrayOf(quantityId.toString(), tagGuid)
                    )
                }
            }
        }
    }
}
