/*
 * Maps the tapped tile's DashboardModule to a FeatureModule, then starts that feature's activity
 * from the activity held by the adapter's listener.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.DashboardAdapter
import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import modules.DashboardModule

/**
 * Opens the screen of a dashboard tile: the feature's tablet or phone activity, by the device's
 * is_tablet flag (a feature with no phone activity opens its tablet one).
 */
internal class LaunchActivityClickListener(
  private val holder: DashboardAdapter.ItemViewHolder,
  private val item: DashboardViewModel.DashboardModuleData
) : View.OnClickListener {

  override fun onClick(view: View?) {
    val activity = holder.listener.activity
    // The when has no else branch and its result is used, so a new DashboardModule constant will
    // not compile until it is mapped here.
    val feature = when (item.module) {
      DashboardModule.DIARY -> FeatureModule.DIARY
      DashboardModule.PHOTO -> FeatureModule.PHOTO
      DashboardModule.TIME_CARD -> FeatureModule.TIME_CARD
      DashboardModule.IXNOTIA -> FeatureModule.IXNOTIA
      DashboardModule.MATERIAL -> FeatureModule.MATERIAL
      DashboardModule.JOB_ANALYSIS -> FeatureModule.JOB_ANALYSIS
      DashboardModule.SKILLS -> FeatureModule.SKILL
      DashboardModule.MEETINGS -> FeatureModule.MEETING
      DashboardModule.INSPECTIONS -> FeatureModule.INSPECTION
      DashboardModule.NEAR_MISS -> FeatureModule.NEAR_MISS
      // The full, standard and limited incident tiles all open the same incident feature.
      DashboardModule.INCIDENTS,
      DashboardModule.INCIDENTS_STANDARD,
      DashboardModule.INCIDENTS_LIMITED -> FeatureModule.INCIDENT
      DashboardModule.FILL_IN_FORMS -> FeatureModule.FILL_IN_FORMS
      DashboardModule.MAINTENANCE_REQUEST -> FeatureModule.MAINTENANCE_REQUEST
      DashboardModule.JHA_JSA_AHA -> FeatureModule.JHA_JSA_AHA
      DashboardModule.OBSERVATIONS -> FeatureModule.SAFETY_OBSERVATION
    }
    // is_tablet is a boolean resource, so its value comes from whichever resource set matches the
    // device's configuration.
    val target = if (activity.resources.getBoolean(R.bool.is_tablet)) feature.tabletTarget
        else feature.phoneTarget ?: feature.tabletTarget
    // The intent carries no extras, so the feature screen is not told which tile variant was
    // tapped. For example, a limited incident tile and a standard one start the same activity in
    // the same way.
    activity.startActivity(Intent(activity, target))
  }
}
