/*
 * Hosts the inspection edit screen, which has a navigation fragment and an edit fragment. In dual
 * pane mode both are shown side by side; otherwise the screen switches between them. Job, operator
 * and equipment picks from dialogs are written through the view model's repository. On creation
 * the screen adds or recovers both fragments by tag, picks the visible pane from saved dual pane
 * flags, and then collects view model state while started to update a progress bar and the
 * toolbar. The checked and total counts kept by that collector decide whether the send action may
 * store a PDF file name, mark the inspection synced, pass a Transmission to the config DAO and
 * return the inspection URI as the result.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.dialogs.JobDialog
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.dao.ConfigDao
import app.dao.InspectionsDao
import app.ui.binding.ProgressToolbarBinding
import app.filemanager.toEpochMillis
import di.AppEntryPoints
import kotlinx.coroutines.launch
import app.listeners3.InspectionNavClickListener
import app.model3.InspectionItem
import app.model3.Inspection.EquipmentRecord
import app.model3.Inspection.JobRecord
import app.model3.Inspection.OperatorRecord
import app.model3.Transmission
import app.model3.TransmissionType
import app.inspections.ui.EditInspectionViewModel
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class EditInspectionActivity :
  Hilt_EditInspectionActivity(),
  NavigateInspectionFragment.OnSectionPressedListener,
  JobDialog.Listener,
  EmployeeDialog.DurationListener,
  EquipmentDialog.EquipmentDialogListener {

  private lateinit var editFragment: EditInspectionFragment
  private lateinit var navigateFragment: NavigateInspectionFragment

  @get:JvmName("viewModelDelegate")
  private val viewModel: EditInspectionViewModel by viewModels()

  private lateinit var binding: ProgressToolbarBinding

  @Inject lateinit var inspectionsDao: InspectionsDao
  /**
   * Both counts are written only by the state collector in onCreate and read by the send action,
   * so before the first emission they are both zero and the inspection counts as complete.
   */
  private var checkedCount = 0
  private var totalCount = 0
  @Inject lateinit var mainDao: ConfigDao

  fun getViewModel() = viewModel

  override fun allowsDashboardRedirect() = false

  override fun onDurationChanged(itemId: Long) =
    viewModel.repository.addOrUpdateOperatorRecord(
      OperatorRecord(
        operatorId = itemId,
        id = getViewModel().inspectionId
      )
    )

  /**
   * A null selection is stored as equipment id 0L, the same value the progress count treats as no
   * equipment chosen.
   */
  override fun onEquipmentSelected(itemId: Long?) {
    if (itemId != null) {
      viewModel.repository.addOrUpdateEquipment(
        EquipmentRecord(
          equipmentId = itemId,
          id = viewModel.inspectionId
        )
      )
    } else {
      viewModel.repository.addOrUpdateEquipment(
        EquipmentRecord(
          equipmentId = 0L,
          id = viewModel.inspectionId
        )
      )
    }
  }

  override fun onJobSelected(itemId: Long) =
    viewModel.repository.addOrUpdateJobRecord(
      JobRecord(
        jobId = itemId,
        id = getViewModel().inspectionId
      )
    )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ProgressToolbarBinding.inflate(getLayoutInflater())

    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)

    // In dual pane, back finishes the activity. In single pane it first pops the entry added by
    // showEditPane, which returns to the navigation pane, and finishes only when the stack is
    // empty.
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (getViewModel().isDualPane) {
            ActivityCompat.finishAfterTransition(this@EditInspectionActivity)
          } else if (supportFragmentManager.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack()
          } else {
            finish()
          }
        }
      }
    )

    // Wide mode is detected by whether the inflated layout contains a card view. The was-dual-pane
    // flag is true only when the layout is now narrow but the view model still reports dual pane,
    // so the edit pane stays open after a wide-to-narrow change.
    val wideMode = binding.appBarLayout.findViewById<android.view.View>(R.id.card) != null
    // Record whether the activity was and is shown in dual pane mode
    getViewModel()
      .savedStateHandle["state_was_dual_pane"] =
      !wideMode && getViewModel().isDualPane
    getViewModel().savedStateHandle["state_is_dual_pane"] =
      wideMode

    // On first creation both fragments are added. After recreation the fragment manager restores
    // them, and they are looked up by the same tags. The casts throw if a tag finds no fragment.
    if (savedInstanceState == null) {
      navigateFragment = NavigateInspectionFragment()
      editFragment = EditInspectionFragment()

      getSupportFragmentManager()
        .commit {
          add(
            R.id.frag_nav_thin_container,
            navigateFragment,
            "tag_nav_fragment"
          )
          add(
            R.id.frag_edit_wide_container,
            editFragment,
            "tag_edit_fragment"
          )
        }
    } else {
      navigateFragment = getSupportFragmentManager()
        .findFragmentByTag("tag_nav_fragment")
          as NavigateInspectionFragment
      editFragment = getSupportFragmentManager()
        .findFragmentByTag("tag_edit_fragment")
          as EditInspectionFragment
    }

    if (getViewModel().isDualPane) {
      getSupportFragmentManager()
        .commit {
          show(navigateFragment)
          show(editFragment)
        }
    } else {
      // In single pane, the edit pane is shown in three cases: the screen came from dual pane, the
      // view model asks to skip navigation, or a back stack entry already exists because the edit
      // pane was open before recreation.
      if (
        (getViewModel()
          .savedStateHandle
          .get<Boolean?>("state_was_dual_pane") ==
          true) or
          (getViewModel().skipNavigationFragment) or
          (getSupportFragmentManager().getBackStackEntryCount() > 0)
      ) {
        showEditPane()
      } else {
        getSupportFragmentManager()
          .commit {
            show(navigateFragment)
            hide(editFragment)
          }
      }
    }

    // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
    // collection when it stops.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect {
          // Suppose an equipment form has 10 items, 7 of them answered, and equipmentId is 5. Then
          // checked is 8, total is 11 and the percent is 8*100/11 = 72.7, rounded to 73. A total
          // of zero shows 100.
          checkedCount =
            it.inspectionItems.count {
              it.inspectionItem.itemStatus !=
                InspectionItem.ItemTypeValue.NO_SELECTION
            } + if (it.inspectionFormInfo.isEquipmentType && it.inspection.equipmentId != 0L) 1 else 0
          totalCount =
            it.inspectionItems.size +
              if (it.inspectionFormInfo.isEquipmentType) 1 else 0
          binding.progressBar.max = totalCount
          binding.progressBar.progress = checkedCount
          binding.toolbar.title = it.inspectionFormInfo.name

          val percent =
            if (totalCount == 0) 100
            else ((checkedCount * 100.0) / totalCount).roundToInt()
          val string =
            getString(
              R.string.inspection_percent_complete,
              checkedCount,
              totalCount,
              percent
            )
          binding.toolbar.subtitle = string
        }
      }
    }
  }

  /**
   * This does nothing in dual pane. The back stack entry is added only when the stack is empty, so
   * one back press always returns to the navigation pane.
   */
  internal fun showEditPane() {
    if (!getViewModel().isDualPane) {
      getSupportFragmentManager().commit {
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        show(editFragment)
        hide(navigateFragment)
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
          addToBackStack(null)
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    getMenuInflater().inflate(R.menu.menu_nav_inspection, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.send_inspection -> {
        // If all the items aren't checked, give the user a snackbar instead of sending
        if (checkedCount != totalCount) {
          // The snackbar stays up until dismissed. Its action hands this activity and 1 to
          // InspectionNavClickListener.
          val snackbar: Snackbar = Snackbar.make(
            binding.contentLayout,
            R.string.incomplete_inspection_snackbar_text,
            Snackbar.LENGTH_INDEFINITE
          )

          snackbar.setAction(R.string.item_cta_button, InspectionNavClickListener(this, 1))
          snackbar.show()
        } else {
          FirebaseAnalytics.getInstance(this)
            .logEvent("send_inspection", null)

          // The DAO is fetched through the Hilt entry point. Both lookups below use !!, so a
          // missing inspection or form throws.
          val inspectionsEntryPoint =
            EntryPointAccessors.fromApplication(
              getApplicationContext(),
              AppEntryPoints.InspectionsEntryPoint::class.java
            )
          val entryPointDao = inspectionsEntryPoint.inspectionsDao()

          // The PDF file name is built from the form name, the inspection id and the current time
          var filename =
            (entryPointDao
                .getFormById(
                  entryPointDao
                    .getInspectionById(getViewModel().inspectionId)!!
                    .formId
                )!!
                .name +
                "-" +
                getViewModel().inspectionId +
                "_" +
                LocalDateTime.now().withNano(0) +
                ".pdf")
              .replace(" ", "_")
          // withNano(0) drops fractional seconds from the time. Spaces and path separators become
          // underscores, so form "Daily Check" with id 42 gives a name like
          // "Daily_Check-42_<time>.pdf" and cannot point into a subdirectory.
          filename = filename.replace(File.separator, "_")

          val contentResolver = this.getApplicationContext().getContentResolver()
          // The file name is saved in the PdfFileName column of the inspection row, addressed by
          // appending the inspection id to the contract URI.
          contentResolver.update(
            ContentUris.withAppendedId(
              InspectionsContract.InspectionUri.uri,
              getViewModel().inspectionId
            ),
            ContentValues().apply {
              put(
                "PdfFileName",
                filename
              )
            },
            null,
            null
          )

          entryPointDao.markInspectionSynced(getViewModel().inspectionId)

          // Only a DateTimeParseException from converting the inspection date is caught and logged
          // to Crashlytics. The transmission is then not passed to the DAO, but the result is
          // still set and the activity still finishes.
          try {
            val oneShotUpload =
              Transmission(
                associatedId = getViewModel().inspectionId,
                transmissionType = TransmissionType.INSPECTION,
                associatedTimestamp =
                  (getViewModel()
                      .state
                      .value
                      .inspection
                      .date)
                    .toEpochMillis(),
                associatedJob =
                  getViewModel()
                    .state
                    .value
                    .job
                    .id
              )
            mainDao.updateConfig(oneShotUpload)
          } catch (e: DateTimeParseException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
          }

          // The caller receives RESULT_OK with the same inspection URI used for the update above.
          val replyIntent = Intent()

          val inspectionUri =
            ContentUris.withAppendedId(
              InspectionsContract.InspectionUri.uri,
              getViewModel().inspectionId
            )
          replyIntent.setData(inspectionUri)
          setResult(Activity.RESULT_OK, replyIntent)

          finish()
        }
        return true
      }
      // The toolbar up arrow goes through the same back callback, so it behaves exactly like the
      // system back button.
      android.R.id.home -> {
        onBackPressedDispatcher.onBackPressed()
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }

  override fun onSectionPressed(position: Int) {
    // The same position is stored under both keys, so the section and the selection stay in step
    // across recreation.
    getViewModel().savedStateHandle["state_current_section"] = position
    getViewModel().savedStateHandle["state_selected_position"] = position

    if (!getViewModel().isDualPane) {
      showEditPane()
    }
  }

  companion object {
    const val INITIAL_SECTION = 0
  }
}
