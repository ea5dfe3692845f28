/*
 * Keeps the near-miss record's title equal to the edited field: after every change the whole field
 * text is written to it, while the two earlier callbacks do nothing.
 */
package app.clicks3

import android.text.Editable
import android.text.TextWatcher
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class AfterTextSyncWatcher(
    val activity: NearMissActivity,
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        activity.nearMissRecord.title = editable.toString()
    }
}
