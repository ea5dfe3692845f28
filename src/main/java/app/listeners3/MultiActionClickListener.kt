/*
 * Kind 0 switches a quantity fragment to its estimate tab; any other kind asks the diary activity
 * to confirm pending changes and ignores the result.
 */
package app.listeners3

import android.view.View
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.ixnotia.QuantityFragment

class MultiActionClickListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (host as QuantityFragment).selectTab(QuantityFragment.Tab.ESTIMATE_TAB)
            else -> (host as DiaryActivity).confirmPendingChanges()
        }
    }
}
