/*
 * Dispatches activity results by type, with target cast to the screen that owns the next launcher.
 * For type 0, an OK result carrying a record URI opens the inspection editor for that record
 * through the InspectionsActivity's launcher. A cancelled result or a missing URI does nothing.
 * For any other type, a true result launches the EquipmentDialog's permission launcher with no
 * input.
 */
package app.inspections.listeners

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import org.json.JSONObject

class ResultCallback(val target: Any?, val type: Int) :
    ActivityResultCallback<Any?> {

    // type 0 handles an ActivityResult, any other type a Boolean result
    override fun onActivityResult(activity: Any?) {
        when (type) {
            0 -> {
                val result = activity as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data?.data
                    if (data != null) {
                        // The id is the URI's last path segment, e.g. …/15 gives 15. It is sent
                        // along with the URI itself.
                        val recordId = ContentUris.parseId(data)
                        val intent = Intent(target as InspectionsActivity?, EditInspectionActivity::class.java)
                        intent.data = data
                        intent.putExtra("extra_inspection_id", recordId)
                        // This flag is set on every editor opened from here.
                        intent.putExtra("extra_skip_navigation_fragment", true)
                        (target as InspectionsActivity?)!!.editInspectionLauncher.launch(intent)
                    }
                }
            }
            else -> {
                // For these types the result must be a Boolean, or the cast throws.
                if (activity as Boolean) {
                    (target as EquipmentDialog?)!!.permissionLauncher.launch(null)
                }
            }
        }
    }
}
