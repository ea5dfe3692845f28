/*
 * Keeps the near-miss record's location equal to the edited field: after each change the whole
 * field text is written to it, and the other two callbacks do nothing.
 */
package app.clicks3

import android.text.Editable
import android.text.TextWatcher
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class LocationTextWatcher(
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
        text: CharSequence,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        activity.nearMissRecord.location = editable.toString()
    }
}
