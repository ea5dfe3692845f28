package app.listeners3

import app.model3.CyroLiaDaySignature
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment

/** Callback for [target]; kind 0 is the only kind its callers use. */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * Takes the day signatures of the fragment's week: each week date is marked signed
     * when a signature stands for it, and the views are redrawn.
     */
    override fun invoke(it: Any?) {
        val signatures = it as List<CyroLiaDaySignature>
        val fragment = target as CyroLiaSignatureFragment
        for (date in fragment.weekDates) {
            fragment.datesSigned[date] = signatures.any { signature -> signature.date == date }
        }
        fragment.refreshViews()
    }
}
