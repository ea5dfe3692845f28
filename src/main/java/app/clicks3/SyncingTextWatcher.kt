package app.clicks3

import android.text.Editable
import android.text.TextWatcher
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class SyncingTextWatcher(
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
        // Both callbacks write the full field text, so reporterName always ends up equal to what the
        // field shows.
        activity.nearMissRecord.reporterName = text.toString()
    }

    override fun afterTextChanged(editable: Editable) {
        activity.nearMissRecord.reporterName = editable.toString()
    }
}
