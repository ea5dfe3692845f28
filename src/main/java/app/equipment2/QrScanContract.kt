/*
 * Launches QrScannerActivity with no input and turns its result into an EquipmentQrCode. A
 * cancelled or failed scan gives null.
 */
package app.equipment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solbetor.hcssmobile.camera.QrScannerActivity

class QrScanContract : ActivityResultContract<Void?, EquipmentQrCode?>() {
    override fun createIntent(
        context: Context,
        input: Void?,
    ): Intent = Intent(context, QrScannerActivity::class.java)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): EquipmentQrCode? =
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no intent still gives a code. Its uri is null, so info is a QrInfo
            // with a null equipmentId.
            EquipmentQrCode(intent?.data)
        } else {
            null
        }
}
