package app.clicks2

import android.view.View
import app.inspections.listeners.EquipmentSelectionHandler
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView

/**
 * Kind selects the target type: 0 ChannelListHeaderView.b_2, 1 TimeCardGridFragment, otherwise
 * MaintenanceSelectionActivity. A mismatch throws ClassCastException.
 */
class NavigationClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = ((target as ChannelListHeaderView.b_2) as EquipmentSelectionHandler).target as ChannelListFragment
                // Does nothing when y0 is null.
                fragment.y0?.a()
            }

            1 -> (target as TimeCardGridFragment).onGridButtonClick()

            else -> (target as MaintenanceSelectionActivity).run {
                // The refresh indicator is shown before reload starts.
                mBinding.swipeRefreshLayout.setRefreshing(true)
                reload()
            }
        }
    }
}
