/*
 * Handles clicks by mode. Mode 0 dismisses any pending snackbar and marks the resolved time card's
 * field sync status as dismissed when it needs an update. Mode 1 forwards the click to the week
 * view's day handler. Other modes finish the form screen.
 */
package app.listeners3

import android.view.KeyEvent
import android.view.View
import app.model3.SyncStatus2
import app.model3.CyroLia
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

/**
 * Mode 0 expects a CyroLiaActivity, mode 1 an HourWeekView and any other value a
 * FormDetailActivity. A mismatched target throws ClassCastException.
 */
class ViewClickListener(
    val target: KeyEvent.Callback,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = target as CyroLiaActivity

                // The job alert snackbar is dismissed before the status check, so it goes even
                // when no sync state is written.
                activity.pendingSnackbar?.dismiss()

                val viewModel = activity.viewModel

                var shouldUpdate = false
                val foremanLiveData = viewModel.resolvedForeman
                // Nothing is written when the live data holds no card or the card has no _id.
                val timeCard = foremanLiveData.value as CyroLia?
                if (timeCard != null) {
                    val cardId = timeCard._id
                    if (cardId != null) {
                        // The id is converted to Long for the sync state token.
                        val id = cardId.toLong()
                        val card = foremanLiveData.value as CyroLia?
                        if (card?.myFieldSyncStatus == SyncStatus2.NEEDS_UPDATE) {
                            shouldUpdate = true
                        }
                        if (shouldUpdate) {
                            val dataStore = viewModel.repository
                            val updateTokens = arrayOf(
                                CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly(
                                    id, SyncStatus2.DISMISSED
                                )
                            )
                            // A single token, carrying this card's id and DISMISSED, is passed to
                            // the repository.
                            dataStore.updateMyFieldSyncStatuses(*updateTokens)
                        }
                    }
                }
            }
            1 -> {
                val scheduler = HourWeekView.FIRST_DAY_INDEX
                val dayView = target as HourWeekView
                // The clicked view is passed on unchanged to the week view.
                dayView.onDayViewClicked(view)
            }
            else -> {
                val activity = target as FormDetailActivity
                activity.finish()
            }
        }
    }
}
