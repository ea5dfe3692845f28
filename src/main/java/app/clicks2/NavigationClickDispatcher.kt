package app.clicks2

import android.view.View
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment

/**
 * Kind selects the target type: 1 TimeCardGridFragment, otherwise MaintenanceSelectionActivity. A mismatch throws ClassCastException.
 */
class NavigationClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as TimeCardGridFragment).showEmployeeDialog()

            else -> (target as MaintenanceSelectionActivity).run {
                // The refresh indicator is shown before the sync starts.
                mBinding.swipeRefreshLayout.setRefreshing(true)
                onRefresh()
            }
        }
    }
}
