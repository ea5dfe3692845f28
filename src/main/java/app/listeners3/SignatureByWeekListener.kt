package app.listeners3

import android.widget.CompoundButton
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment

/**
 * The signature screen's day/week toggle: switches the signing mode, keeps it in the
 * "pref_is_signature_by_week" setting the screen starts from, and shows the chosen mode.
 */
class SignatureByWeekListener(private val fragment: CyroLiaSignatureFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (fragment.isSignatureByWeek == isChecked) return
        fragment.isSignatureByWeek = isChecked
        fragment.mPrefsManager.configStore.prefs.edit().putBoolean("pref_is_signature_by_week", isChecked).apply()
        fragment.refreshViews()
        fragment.subscribeEntities()
    }
}
