/*
 * Collects a near-miss safety report: free-text fields, a chain of option pickers, a date and
 * time, chosen employees and photos, all gathered into one mutable NearMissRecord. handlePickers
 * loads each picker's option list from SafetyDao for the current business unit. It runs again when
 * the event bus reports that an options sync succeeded. Choosing a value in one picker stores it
 * and opens the next, so the form is walked in a fixed order that forks on whether the user gets
 * the admin fields. On submit the record is checked, then written as a NearMiss row plus a
 * transmission, photo links and employee links, after which a sync worker is enqueued and the
 * activity finishes. Across recreation the record, the option lists, the employees and both child
 * fragments are kept in the saved-instance bundle.
 */
package com.solbetor.hcssmobile.safety.nearmisses

import adapters.EmployeeAdapter
import android.accounts.Account
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.businessobjects.NearMissRecord
import com.solbetor.hcssmobile.businessobjects.SelectedOption
import com.solbetor.hcssmobile.businessobjects.SelectedSafetyOption
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.fragments.CalendarDateSetListener
import com.solbetor.hcssmobile.fragments.CalendarPickerFragment
import com.solbetor.hcssmobile.fragments.EmployeePicker
import com.solbetor.hcssmobile.fragments.GenericPicker
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import app.dao.ConfigDao
import app.dao.SyncDao
import app.dao.SafetyDao
import app.dao.EntityDao
import app.ui.binding.ActivityNearMissBinding
import app.model3.AssociationType
import app.model3.Employee
import app.model3.CodedEntity
import app.model3.LeadingIndicator
import app.model3.NearMiss
import app.model3.NearMissEmployee
import app.model3.Attachment3 as NearMissOption
import app.model3.AssociatedPhoto
import app.model3.AcigOption as SafetyOption
import app.model3.Transmission
import app.model3.TransmissionType
import events.NearMissOptionsSyncEvent
import events.SettingEvent
import events.SyncStatusEvent
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.clicks3.MultiActionClickListener
import app.clicks3.EmployeeItemClickListener
import app.clicks3.ListTouchListener
import app.clicks3.RemoveEmployeeDialogClickListener
import app.clicks3.SwitchRunnable
import app.clicks3.TimePickerClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.AccountStoreProvider
import app.injection2.NetworkUtils

/**
 * The overrides further down are this activity's side of the picker, employee-picker, calendar and
 * photo listener interfaces, so every choice made in those fragments ends up in nearMissRecord.
 */
class NearMissActivity : Hilt_NearMissActivity(), GenericPicker.GenericPickerListener, EmployeePicker.EmployeePickerListener, CalendarPickerFragment.CalendarPickerListener, PhotosFragment.PhotoListener {
    /**
     * Source of the config store, which supplies the current job, the business unit, the
     * options-sync timestamps and the job-title sort preference.
     */
    @Inject
    lateinit var preferencesManager: AccountStoreProvider

    /**
     * Supplies every picker's option list. On submit it also stores the near miss and one link row
     * per chosen employee.
     */
    @Inject
    lateinit var safetyDao: SafetyDao

    /**
     * Passed to the config store to look up the business unit and current job, and to save a new
     * job.
     */
    @Inject
    lateinit var account: Account

    /**
     * isAcigCompany on this user decides, once in onCreate, whether the admin fields are shown and
     * required.
     */
    @Inject
    lateinit var accountUser: AccountUser

    /**
     * Used only on submit, to save each photo after it has been pointed at the new near-miss id.
     */
    @Inject
    lateinit var photoDao: SyncDao

    /**
     * Used only on submit, to record a Transmission for the new near miss.
     */
    @Inject
    lateinit var mainDao: ConfigDao

    /**
     * Turns the current job id from settings into currentJob, both in onCreate and in resetForJob.
     */
    @Inject
    lateinit var settingsDao: EntityDao

    /**
     * Registered in onStart and unregistered in onStop, so the two subscriber methods only run
     * while the activity is started. submitNearMiss also posts to it.
     */
    @Inject
    lateinit var bus: EventBus

    lateinit var binding: ActivityNearMissBinding
    /**
     * The job whose code and description head the action bar. onSettingChangedEvent compares it
     * with the job in settings to tell whether the job really changed.
     */
    lateinit var currentJob: CodedEntity
    /**
     * Written to the saved state as its path string and parsed back only when that string is
     * non-empty.
     */
    private var imageCaptureUri: Uri? = null
    /**
     * elapsedRealtime in milliseconds of the last picker shown through openPicker. The starting
     * value of 0 lets the first tap through.
     */
    private var lastPickerOpenTime = 0L
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Either created fresh or taken back from the fragment manager under the "calendarPicker" key.
     */
    private lateinit var calendarPicker: CalendarPickerFragment
    /**
     * All the pickers are rebuilt on each handlePickers call. Their names are what
     * onOptionSelected matches to learn which picker answered.
     */
    lateinit var leadingIndicatorPicker: GenericPicker
    lateinit var severityPicker: GenericPicker
    lateinit var probabilityPicker: GenericPicker
    lateinit var exposurePicker: GenericPicker
    lateinit var unsafeActPicker: GenericPicker
    lateinit var unsafeConditionsPicker: GenericPicker
    lateinit var equipmentPicker: GenericPicker
    lateinit var tradeOccupationPicker: GenericPicker
    lateinit var categoryPicker: GenericPicker
    lateinit var lifeSavingCommitmentPicker: GenericPicker
    lateinit var potentialSifPicker: GenericPicker
    lateinit var actionTakenPicker: GenericPicker
    /**
     * The chosen employees. After onEmployeesSelected this is the same list instance as
     * nearMissRecord.employees.
     */
    lateinit var employees: ArrayList<Employee>
    private lateinit var photosFragment: PhotosFragment
    /**
     * Holds its own copy of the employees, so it is refilled explicitly whenever the selection
     * changes.
     */
    lateinit var empAdapter: EmployeeAdapter
    /**
     * Each option list is indexed by the pickerId that onOptionSelected receives. It must
     * therefore be the same list the matching picker was built from, which handlePickers
     * guarantees by assigning both together.
     */
    private lateinit var leadingIndicators: List<LeadingIndicator>
    private lateinit var severityOptions: List<NearMissOption>
    private lateinit var probabilityOptions: List<NearMissOption>
    private lateinit var exposureOptions: List<NearMissOption>
    private lateinit var unsafeActOptions: List<NearMissOption>
    private lateinit var unsafeConditionsOptions: List<NearMissOption>
    private lateinit var equipmentOptions: List<NearMissOption>
    private lateinit var tradeOccupationOptions: List<SafetyOption>
    private lateinit var categoryOptions: List<SafetyOption>
    private lateinit var lifeSavingCommitmentOptions: List<SafetyOption>
    /**
     * Holds the Yes and No strings in that order. A pick is turned into a Boolean by comparing its
     * text with R.string.yes.
     */
    private lateinit var potentialSifOptions: List<String>
    private lateinit var actionTakenOptions: List<NearMissOption>
    /**
     * Set once the report has been written, so a second submit returns at once.
     */
    var isSubmitted = false
    /**
     * Overwritten in onCreate from accountUser. It controls whether the admin fields are visible,
     * where the picker chain goes after the equipment issue, and four extra submit checks.
     */
    private var isAdminUser = true
    /**
     * The single working copy of the form. Text watchers and picker callbacks write into it, and
     * submit and saved state read from it.
     */
    var nearMissRecord = NearMissRecord()

    /**
     * Sets up the views and listeners, then either restores the form from savedInstanceState or
     * starts a new one dated now. Because handlePickers runs last, the pickers exist before any
     * button can be tapped; the click lambdas only touch the lateinit pickers when they fire.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNearMissBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Starts from an empty record; the restore branch below replaces it when there is saved
        // state.
        nearMissRecord = NearMissRecord()
        val prefs = preferencesManager.getConfigStore()
        // The admin block of the layout follows the account flag, and so do picker chaining and
        // validation later on.
        if (accountUser.isAcigCompany) {
            isAdminUser = true
            binding.adminFieldsLayout.visibility = View.VISIBLE
        } else {
            isAdminUser = false
            binding.adminFieldsLayout.visibility = View.GONE
        }

        // Sync due-ness is tracked per current job. The timestamp is written as soon as the work
        // is enqueued rather than when it completes.
        if (prefs.isNearMissSyncDue(prefs.getCurrentJobFor(this))) {
            scheduleNearMissOptionsSync()
            prefs.setNearMissSyncTimestamp(prefs.getCurrentJobFor(this))
        }

        // currentJob has to be assigned before updateActionBarTitle, which reads it; an unassigned
        // lateinit would throw.
        currentJob = settingsDao.findEntityById(prefs.getCurrentJobFor(this))
        updateActionBarTitle()
        // Back simply finishes, without a prompt, so an unsent form is dropped.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Each of the three text fields turns the cursor back on in the others and returns false,
        // so the touch is not consumed and the field still handles it normally.
        binding.reporterNameInput.setOnTouchListener { _, _ ->
            binding.summaryInput.isCursorVisible = true
            binding.locationInput.isCursorVisible = true
            false
        }
        binding.summaryInput.setOnTouchListener { v, _ ->
            binding.reporterNameInput.isCursorVisible = true
            binding.locationInput.isCursorVisible = true
            if (v.hasFocus()) {
                // When the field already has focus, the scroll to the bottom is posted so it runs
                // after the current touch has been processed.
                Handler(Looper.getMainLooper()).post {
                    binding.nearMissScroller.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
            false
        }
        binding.locationInput.setOnTouchListener { v, _ ->
            binding.summaryInput.isCursorVisible = true

            if (v.hasFocus()) {
                Handler(Looper.getMainLooper()).post {
                    binding.nearMissScroller.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
            binding.reporterNameInput.isCursorVisible = true
            false
        }
        // These watchers copy text into the record after every edit, so submit and saved state
        // never read the views themselves.
        binding.reporterNameInput.addTextChangedListener(
            afterTextChanged = { text: Editable? -> nearMissRecord.reporterName = text.toString() },
        )
        binding.summaryInput.addTextChangedListener(
            afterTextChanged = { text: Editable? -> nearMissRecord.summary = text.toString() },
        )

        binding.locationInput.addTextChangedListener(
            afterTextChanged = { text: Editable? -> nearMissRecord.location = text.toString() },
        )

        // Every picker button goes through openPicker, which drops taps that come within a second
        // of the previous picker.
        binding.equipmentIssueButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(equipmentPicker)
        }
        binding.actionTakenButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(actionTakenPicker)
        }
        binding.unsafeActButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(unsafeActPicker)
        }
        binding.unsafeConditionsButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(unsafeConditionsPicker)
        }
        binding.leadingIndicatorButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(leadingIndicatorPicker)
        }
        binding.severityButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(severityPicker)
        }
        binding.probabilityButton.setOnClickListener {
            binding.unsafeActButton.isCursorVisible = true
            openPicker(probabilityPicker)
        }
        binding.exposureButton.setOnClickListener { openPicker(exposurePicker) }
        binding.occupationButton.setOnClickListener { openPicker(tradeOccupationPicker) }
        binding.categoryButton.setOnClickListener { openPicker(categoryPicker) }
        binding.lifeSavingCommitmentButton.setOnClickListener { openPicker(lifeSavingCommitmentPicker) }
        binding.potentialSifButton.setOnClickListener { openPicker(potentialSifPicker) }

        // Restore path. On API 33 and up each value is read with the typed getSerializable, and on
        // older versions with the deprecated call. A missing or mistyped value falls back to an
        // empty list, or to a new record.
        if (savedInstanceState != null) {
            // Only the employees read asks for the ArrayList class; the other reads ask for
            // Serializable and then cast.
            employees = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    "employees",
                    ArrayList<Employee>()::class.java,
                ) as? ArrayList<Employee>
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable("employees") as? ArrayList<Employee>
            }
                ?: ArrayList()

            leadingIndicators = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("leadingIndicators", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("leadingIndicators")
                }
                ) as? List<LeadingIndicator>
                ?: emptyList()
            severityOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("severityOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("severityOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            probabilityOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("probabilityOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("probabilityOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            exposureOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("exposureOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("exposureOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            unsafeActOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("unsafeActOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("unsafeActOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            unsafeConditionsOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("unsafeConditionsOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("unsafeConditionsOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            equipmentOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("equipmentOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("equipmentOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            // The bundle keys used here must match those written in onSaveInstanceState, including
            // "occupationOptions" and "commitmentOptions", which differ from the field names.
            tradeOccupationOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("occupationOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("occupationOptions")
                }
                ) as? List<SafetyOption>
                ?: emptyList()
            categoryOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("categoryOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("categoryOptions")
                }
                ) as? List<SafetyOption>
                ?: emptyList()
            lifeSavingCommitmentOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("commitmentOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("commitmentOptions")
                }
                ) as? List<SafetyOption>
                ?: emptyList()
            potentialSifOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("potentialSifOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("potentialSifOptions")
                }
                ) as? List<String>
                ?: emptyList()
            actionTakenOptions = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("actionTakenOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("actionTakenOptions")
                }
                ) as? List<NearMissOption>
                ?: emptyList()
            // The restored record carries every earlier selection, its photos, employees and date.
            nearMissRecord = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("nearMissRecord", NearMissRecord::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("nearMissRecord") as? NearMissRecord
                }
                )
                ?: NearMissRecord()
            // Both fragments are looked up under the keys used with putFragment. The non-null cast
            // throws if either one is absent.
            calendarPicker =
                supportFragmentManager.getFragment(savedInstanceState, "calendarPicker") as CalendarPickerFragment
            photosFragment =
                supportFragmentManager.getFragment(savedInstanceState, "photosFragment") as PhotosFragment
            if (!savedInstanceState.getString("imageCaptureUri").isNullOrEmpty()) {
                imageCaptureUri = Uri.parse(savedInstanceState.getString("imageCaptureUri"))
            }

            // For each selection that has a name, its button shows that name in normal style,
            // matching what onOptionSelected does after a pick. A null name leaves the button's
            // default text.
            nearMissRecord.leadingIndicator.name?.let { binding.leadingIndicatorButton.text = it; binding.leadingIndicatorButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.severity.name?.let { binding.severityButton.text = it; binding.severityButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.probability.name?.let { binding.probabilityButton.text = it; binding.probabilityButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.exposure.name?.let { binding.exposureButton.text = it; binding.exposureButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.unsafeAct.name?.let { binding.unsafeActButton.text = it; binding.unsafeActButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.unsafeCondition.name?.let { binding.unsafeConditionsButton.text = it; binding.unsafeConditionsButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.equipmentIssue.name?.let { binding.equipmentIssueButton.text = it; binding.equipmentIssueButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.actionTaken.name?.let { binding.actionTakenButton.text = it; binding.actionTakenButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.occupation.name?.let { binding.occupationButton.text = it; binding.occupationButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.category.name?.let { binding.categoryButton.text = it; binding.categoryButton.setTypeface(null, Typeface.NORMAL) }
            nearMissRecord.lifeSavingCommitment.name?.let { binding.lifeSavingCommitmentButton.text = it; binding.lifeSavingCommitmentButton.setTypeface(null, Typeface.NORMAL) }
            // Null means the question was never answered, so the button keeps its default.
            // Otherwise it shows the localized Yes or No.
            nearMissRecord.isPotentialSif?.let {
                val value = if (it) getString(R.string.yes) else getString(R.string.no)
                binding.potentialSifButton.text = value
                binding.potentialSifButton.setTypeface(null, Typeface.NORMAL)
            }
        } else {
            // A new report is dated now, as Unix seconds narrowed to Int.
            nearMissRecord.date = NetworkUtils.getCurrentUnixSeconds().toInt()
            // A freshly made fragment has no view yet, so updateDate does not run here. The
            // picker starts from selectedTime, which was set to now on the line above.
            calendarPicker = CalendarPickerFragment().apply {
                selectedTime = nearMissRecord.date
                if (view != null) updateDate(selectedTime * 1000L)
            }
            // Photos are associated with the NEAR_MISS type, with an object id of 0 and a limit of
            // 15. The record's current photo list is passed in as "loaded_photos".
            photosFragment = PhotosFragment().apply {
                arguments = Bundle().apply {
                    putInt("photoLimit", 15)
                    putBoolean("isClickable", true)
                    putBoolean("isSavedToDatabase", true)
                    putLong("associationObjectId", 0L)
                    putInt("associationEnum", AssociationType.NEAR_MISS.ordinal)
                }
                arguments?.putParcelableArrayList("loaded_photos", ArrayList(nearMissRecord.photos))
                arguments?.putBoolean("isSavedToDatabase", false)
            }
            // Fragments are placed only on a fresh start. On recreation the fragment manager
            // brings them back itself, and the restore branch looks them up.
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(binding.calendarContainer.id, calendarPicker, "calendarPicker")
                replace(binding.photosContainer.id, photosFragment, "photosFragment")
            }.commit()
            employees = ArrayList()
        }
        // The time button shows the record's time in the default time zone as "h:mm a" in US
        // format, so a report made at 14:05 reads "2:05 PM".
        val localDate = Date(nearMissRecord.date * 1000L)
        binding.timeButton.text = SimpleDateFormat("h:mm a", Locale.US).format(localDate)
        // The label joins the title and the hint with one space. The title part is bold, and the
        // hint, starting one past the title's length, uses small text. For a title of 16
        // characters the bold span is 0 to 16 and the hint span starts at 17.
        val boldSpan: CharacterStyle = StyleSpan(Typeface.BOLD)
        val spannable = SpannableString(
            getString(R.string.select_employees) + " " + getString(R.string.select_employees_hint),
        )
        spannable.setSpan(boldSpan, 0, getString(R.string.select_employees).length, 0)
        val employeeListTextAppearanceSpan = TextAppearanceSpan(
            this,
            android.R.style.TextAppearance_Small,
        )
        spannable.setSpan(
            employeeListTextAppearanceSpan,
            getString(R.string.select_employees).length + 1,
            getString(R.string.select_employees).length + 1 + getString(R.string.select_employees_hint).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.employeesLabel.text = spannable
        // The adapter is given a copy of employees, so later changes to that list do not reach it.
        // onEmployeesSelected and resetForJob update the adapter directly.
        empAdapter = EmployeeAdapter(
            this,
            R.layout.item_employee_name_plus,
            ArrayList(employees),
        )
        // Item clicks and touch handling on the list are passed to separate listener classes that
        // receive this activity or the list.
        binding.employeeList.let { list ->
            list.adapter = empAdapter
            list.setOnItemClickListener(EmployeeItemClickListener(this))
            list.setOnTouchListener(ListTouchListener(list))
        }
        binding.chooseEmployees.setOnClickListener(MultiActionClickListener(this, 0))
        binding.timeButton.setOnClickListener(TimePickerClickListener(this, 0))
        // Builds the pickers and their option lists. This also replaces any option lists restored
        // above with fresh DAO results.
        handlePickers()
    }

    /**
     * Loads each option list for the current business unit and wraps it in a new GenericPicker.
     * Every DAO call runs inside runBlocking, so the calling thread, the main thread from both
     * onCreate and the sync event, waits for each query in turn. Because each list and its picker
     * are reassigned together, a pickerId later indexes the list the picker was built from.
     */
    fun handlePickers() {
        val prefs = preferencesManager.getConfigStore()
        val businessUnit = prefs.getCurrentBusinessUnit(account)

        // runBlocking bridges the suspending DAO call into this synchronous method by blocking
        // until it returns.
        leadingIndicators = runBlocking {
            safetyDao.getLeadingIndicators(businessUnit)
        }
        // The first argument is the picker's name. openPicker uses it as the fragment tag, and
        // onOptionSelected matches on it.
        leadingIndicatorPicker = GenericPicker(
            "leadingIndicatorsPicker",
            getString(R.string.leadingIndicator),
            leadingIndicators,
        )

        severityOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.Severity, businessUnit)
        }
        severityPicker = GenericPicker(
            "severityPicker",
            getString(R.string.severity_caps),
            severityOptions,
        )

        probabilityOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.Probability, businessUnit)
        }
        probabilityPicker = GenericPicker(
            "probabilityPicker",
            getString(R.string.probability_caps),
            probabilityOptions,
        )

        exposureOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.Exposure, businessUnit)
        }
        exposurePicker = GenericPicker(
            "exposurePicker",
            getString(R.string.exposure_frequency),
            exposureOptions,
        )

        unsafeActOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.UnsafeAct, businessUnit)
        }
        unsafeActPicker = GenericPicker(
            "unsafeActPicker",
            getString(R.string.unsafe_act),
            unsafeActOptions,
        )

        unsafeConditionsOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.Condition, businessUnit)
        }
        unsafeConditionsPicker = GenericPicker(
            "unsafeConditionsPicker",
            getString(R.string.unsafe_conditions),
            unsafeConditionsOptions,
        )

        equipmentOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.EquipmentIssue, businessUnit)
        }
        equipmentPicker = GenericPicker(
            "equipmentIssuePicker",
            getString(R.string.equipment_issue),
            equipmentOptions,
        )

        // Occupation, category and life-saving commitment come from getSafetyOptions by category,
        // not from the near-miss option types the other pickers use.
        tradeOccupationOptions = runBlocking {
            safetyDao.getSafetyOptions(SafetyOption.AcigCategory.Occupation, businessUnit)
        }
        tradeOccupationPicker = GenericPicker(
            "occupationPicker",
            getString(R.string.occupation),
            tradeOccupationOptions,
        )

        categoryOptions = runBlocking {
            safetyDao.getSafetyOptions(SafetyOption.AcigCategory.Category, businessUnit)
        }
        categoryPicker = GenericPicker(
            "categoryPicker",
            getString(R.string.category),
            categoryOptions,
        )

        lifeSavingCommitmentOptions = runBlocking {
            safetyDao.getSafetyOptions(SafetyOption.AcigCategory.Commitment, businessUnit)
        }
        lifeSavingCommitmentPicker = GenericPicker(
            "commitmentPicker",
            getString(R.string.lifeSavingCommitment),
            lifeSavingCommitmentOptions,
        )

        // Index 0 is Yes and index 1 is No. onOptionSelected looks up the tapped string by this
        // index.
        potentialSifOptions = listOf(
            getString(R.string.yes),
            getString(R.string.no),
        )
        // The only picker built without a list argument; its two strings are set through itemList
        // and options instead.
        potentialSifPicker = GenericPicker(
            "potentialSifPicker",
            getString(R.string.potential_serious),
        ).apply {
            itemList = ArrayList(potentialSifOptions)
            options = ArrayList(potentialSifOptions)
        }

        actionTakenOptions = runBlocking {
            safetyDao.getOptions(NearMissOption.NearMissOptionType.CorrectiveAction, businessUnit)
        }
        actionTakenPicker = GenericPicker(
            "actionTakenPicker",
            getString(R.string.action_taken),
            actionTakenOptions,
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_near_miss, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Change job shows the job dialog. Sync enqueues the options worker whether or not a sync is
     * due. Home goes through the back dispatcher, which finishes. Every item handled here returns
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_change_job -> JobSelectionDialog().show(
                supportFragmentManager,
                null,
            )

            R.id.menu_submit -> submitNearMiss()
            R.id.menu_sync -> scheduleNearMissOptionsSync()
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A unique work name with REPLACE means a new request takes the place of one still pending. It
     * runs expedited when quota allows and as ordinary work otherwise.
     */
    fun scheduleNearMissOptionsSync() {
        val request = OneTimeWorkRequest.Builder(NearMissOptionsWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .addTag("near_miss_work_tag")
            .build()
        WorkManager.getInstance(this)
            .enqueueUniqueWork("near_miss_option_work_name", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Delivered on the main thread. On success the pickers and lists are rebuilt, while selections
     * already stored in nearMissRecord and the button texts stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNearMissOptionsSyncEvent(event: NearMissOptionsSyncEvent) {
        when (event) {
            NearMissOptionsSyncEvent.STARTED -> Toast.makeText(this, R.string.message_syncing_options, Toast.LENGTH_SHORT).show()
            NearMissOptionsSyncEvent.SUCCEEDED -> {
                handlePickers()
                Toast.makeText(this, R.string.message_options_synced, Toast.LENGTH_SHORT).show()
            }

            NearMissOptionsSyncEvent.FAILED -> Toast.makeText(this, R.string.message_options_sync_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only on job changes. If the job really changed and employees are chosen, the user is
     * asked first, with the new id in the dialog's arguments. If no employees are chosen the form
     * is reset at once. If the id is unchanged nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChangedEvent(event: SettingEvent) {
        if (event == SettingEvent.SETTING_JOB) {
            val jobId = preferencesManager.getConfigStore().getCurrentJobFor(this)

            if ((jobId != currentJob.id) && nearMissRecord.employees.size > 0) {
                val showRemoveDialog = RemoveEmployeesDialogFragment()
                showRemoveDialog.arguments = Bundle().apply {
                    // The Long job id is stored in the bundle as an Int under "NewJobId".
                    putInt(
                        "NewJobId",
                        jobId.toInt(),
                    )
                }
                showRemoveDialog.show(supportFragmentManager, "removeEmployeeDialog")
            } else if (jobId != currentJob.id) {
                resetForJob(jobId)
            }
        }
    }

    /**
     * A confirmation dialog. Its positive button is handled by RemoveEmployeeDialogClickListener,
     * which is given this fragment and the new job id. Cancel just closes the dialog.
     */
    class RemoveEmployeesDialogFragment : DialogFragment() {
        public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // requireArguments throws if the fragment is shown without the bundle that
            // onSettingChangedEvent sets.
            val newJobId = requireArguments().getInt("NewJobId")
            return AlertDialog.Builder(
                activity,
            )
                .setTitle(getString(R.string.remove_all_selected_employees))
                .setPositiveButton(
                    R.string.action_remove,
                    RemoveEmployeeDialogClickListener(this, newJobId),
                )
                .setNegativeButton(R.string.action_cancel, null)
                .create()
        }
    }

    /**
     * The new job id is saved to settings first, and currentJob is then read back from settings.
     * Both employee lists are cleared, because after onEmployeesSelected they may be the same list
     * instance.
     */
    fun resetForJob(jobId: Long) {
        employees.clear()
        nearMissRecord.employees.clear()
        val prefs = preferencesManager.getConfigStore()
        prefs.setJob(account, jobId)
        currentJob = settingsDao.findEntityById(preferencesManager.getConfigStore().getCurrentJobFor(this))
        updateActionBarTitle()
        // The adapter keeps its own copy of the list, so clearing the two lists above does not
        // empty it.
        empAdapter.clear()
        empAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing without an action bar. The title is set only when the job has a description,
     * ordered by the sort preference: code "1020" with description "Bridge" gives "1020 Bridge" or
     * "Bridge 1020". The up button is enabled either way.
     */
    fun updateActionBarTitle() {
        val ab = supportActionBar ?: return
        val job = currentJob
        if (!job.description.isNullOrEmpty()) {
            val showJobFirst = preferencesManager.getConfigStore().isSortJobPreference()
            val title = if (showJobFirst) {
                "${job.code} ${job.description}"
            } else {
                "${job.description} ${job.code}"
            }
            ab.setTitle(title)
        }
        ab.setHomeButtonEnabled(true)
        ab.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Writes everything the restore branch of onCreate reads, under the same keys. The fragments
     * are saved through the fragment manager so they can be looked up again by key.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(
            outState,
            "calendarPicker",
            calendarPicker,
        )
        supportFragmentManager.putFragment(
            outState,
            "photosFragment",
            photosFragment,
        )
        outState.putSerializable("employees", employees)
        // Each List is copied into an ArrayList so it can be passed as a Serializable value.
        outState.putSerializable("leadingIndicators", leadingIndicators.toCollection(ArrayList()))
        outState.putSerializable("severityOptions", severityOptions.toCollection(ArrayList()))
        outState.putSerializable(
            "probabilityOptions",
            probabilityOptions.toCollection(ArrayList()),
        )
        outState.putSerializable("exposureOptions", exposureOptions.toCollection(ArrayList()))
        outState.putSerializable("unsafeActOptions", unsafeActOptions.toCollection(ArrayList()))
        outState.putSerializable(
            "unsafeConditionsOptions",
            unsafeConditionsOptions.toCollection(ArrayList()),
        )
        outState.putSerializable("equipmentOptions", equipmentOptions.toCollection(ArrayList()))
        outState.putSerializable(
            "occupationOptions",
            tradeOccupationOptions.toCollection(ArrayList()),
        )
        outState.putSerializable("categoryOptions", categoryOptions.toCollection(ArrayList()))
        outState.putSerializable(
            "commitmentOptions",
            lifeSavingCommitmentOptions.toCollection(ArrayList()),
        )
        outState.putSerializable(
            "potentialSifOptions",
            potentialSifOptions.toCollection(ArrayList()),
        )
        outState.putSerializable("actionTakenOptions", actionTakenOptions.toCollection(ArrayList()))
        outState.putSerializable("nearMissRecord", nearMissRecord)
        // Only the path part of the URI is written, and the restore branch parses that string
        // back.
        if (imageCaptureUri != null) outState.putString("imageCaptureUri", imageCaptureUri!!.path)
    }

    /**
     * Registering here and unregistering in onStop means sync and setting events posted while the
     * activity is stopped do not reach it.
     */
    override fun onStart() {
        super.onStart()
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    // Ignores taps that come within a second of the last opened picker.
    fun openPicker(picker: GenericPicker) {
        // The check is strict. With the last picker opened at 5000 ms, a tap at 5600 ms or at
        // exactly 6000 ms is dropped, and one at 6001 ms is shown. Pickers opened by the chain in
        // onOptionSelected do not pass through here and do not update the time.
        if (SystemClock.elapsedRealtime() - lastPickerOpenTime > 1000) {
            picker.show(
                supportFragmentManager,
                picker.name,
            )
            lastPickerOpenTime = SystemClock.elapsedRealtime()
        }
    }

    // Stores the picked value, shows it on its button and opens the next picker of the form.
    override fun onOptionSelected(pickerId: Int, pickerName: String) {
        // A throwaway Button is the default, so the text and typeface calls below always have a
        // target even if no picker name matches.
        var newValueButton: Button = Button(this)
        // Each when block below compares the name with one picker. At most one should match, so
        // picker names must differ; if two were equal, the later block's values would win.
        var pickerToOpen: GenericPicker? = null
        var selectorToScroll: Button? = null
        var newLeadingIndicator: LeadingIndicator? = null
        var newGenericOption: NearMissOption? = null
        var newWorkOrderOption: SafetyOption? = null
        var newSifOption: String? = null

        when (pickerName) {
            leadingIndicatorPicker.name -> {
                // pickerId is the index of the tapped row in the list this picker was built from.
                newLeadingIndicator = leadingIndicators[pickerId]
                newValueButton = binding.leadingIndicatorButton
                pickerToOpen = severityPicker
                selectorToScroll = binding.severityButton
                // Leading indicators are stored with their id as Int, their guid and their name,
                // the same shape toOption gives the near-miss options.
                nearMissRecord.leadingIndicator = SelectedOption(newLeadingIndicator.id.toInt(), newLeadingIndicator.guid, newLeadingIndicator.getName())
            }
        }

        when (pickerName) {
            severityPicker.name -> {
                newGenericOption = severityOptions[pickerId]
                newValueButton = binding.severityButton
                pickerToOpen = probabilityPicker
                selectorToScroll = binding.probabilityButton
                nearMissRecord.severity = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            probabilityPicker.name -> {
                newGenericOption = probabilityOptions[pickerId]
                newValueButton = binding.probabilityButton
                pickerToOpen = exposurePicker
                selectorToScroll = binding.exposureButton
                nearMissRecord.probability = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            exposurePicker.name -> {
                newGenericOption = exposureOptions[pickerId]
                newValueButton = binding.exposureButton
                pickerToOpen = unsafeActPicker
                selectorToScroll = binding.unsafeActButton
                nearMissRecord.exposure = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            unsafeActPicker.name -> {
                newGenericOption = unsafeActOptions[pickerId]
                newValueButton = binding.unsafeActButton
                pickerToOpen = unsafeConditionsPicker
                selectorToScroll = binding.unsafeConditionsButton
                nearMissRecord.unsafeAct = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            unsafeConditionsPicker.name -> {
                newGenericOption = unsafeConditionsOptions[pickerId]
                newValueButton = binding.unsafeConditionsButton
                pickerToOpen = equipmentPicker
                selectorToScroll = binding.equipmentIssueButton
                nearMissRecord.unsafeCondition = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            equipmentPicker.name -> {
                newGenericOption = equipmentOptions[pickerId]
                newValueButton = binding.equipmentIssueButton
                // Admin users continue to occupation, category, commitment and potential SIF.
                // Everyone else jumps straight to action taken, since those four pickers belong to
                // the hidden admin block.
                if (isAdminUser) {
                    pickerToOpen = tradeOccupationPicker
                    selectorToScroll = binding.occupationButton
                } else {
                    pickerToOpen = actionTakenPicker
                    selectorToScroll = binding.actionTakenButton
                }
                nearMissRecord.equipmentIssue = toOption(newGenericOption)
            }
        }
        when (pickerName) {
            tradeOccupationPicker.name -> {
                newWorkOrderOption = tradeOccupationOptions[pickerId]
                newValueButton = binding.occupationButton
                pickerToOpen = categoryPicker
                selectorToScroll = binding.categoryButton
                nearMissRecord.occupation = SelectedSafetyOption(
                    newWorkOrderOption.id.toInt(),
                    newWorkOrderOption.value,
                    newWorkOrderOption.option,
                )
            }
        }
        when (pickerName) {
            categoryPicker.name -> {
                newWorkOrderOption = categoryOptions[pickerId]
                newValueButton = binding.categoryButton
                pickerToOpen = lifeSavingCommitmentPicker
                selectorToScroll = binding.lifeSavingCommitmentButton
                nearMissRecord.category = SelectedSafetyOption(
                    newWorkOrderOption.id.toInt(),
                    newWorkOrderOption.value,
                    newWorkOrderOption.option,
                )
            }
        }
        when (pickerName) {
            lifeSavingCommitmentPicker.name -> {
                newWorkOrderOption = lifeSavingCommitmentOptions[pickerId]
                newValueButton = binding.lifeSavingCommitmentButton
                pickerToOpen = potentialSifPicker
                selectorToScroll = binding.potentialSifButton
                nearMissRecord.lifeSavingCommitment = SelectedSafetyOption(
                    newWorkOrderOption.id.toInt(),
                    newWorkOrderOption.value,
                    newWorkOrderOption.option,
                )
            }
        }

        when (pickerName) {
            potentialSifPicker.name -> {
                newSifOption = potentialSifOptions[pickerId]
                newValueButton = binding.potentialSifButton
                pickerToOpen = actionTakenPicker
                selectorToScroll = binding.actionTakenButton
                // True only when the picked text equals the localized Yes string, so the result
                // depends on potentialSifOptions holding the same strings.
                nearMissRecord.isPotentialSif = newSifOption == getString(R.string.yes)
            }
        }

        // Action taken is the last step, so pickerToOpen stays null and the run branch below
        // handles the end of the chain.
        when (pickerName) {
            actionTakenPicker.name -> {
                newGenericOption = actionTakenOptions[pickerId]
                newValueButton = binding.actionTakenButton
                nearMissRecord.actionTaken = toOption(newGenericOption)
            }
        }

        // Only one block above ran, so at most one of the new values is non-null, and that value's
        // name becomes the button text.
        newValueButton.text = newLeadingIndicator?.name
            ?: if (newGenericOption != null) newGenericOption.name else newWorkOrderOption?.name ?: newSifOption
        newValueButton.setTypeface(null, Typeface.NORMAL)
        // The scroll to the next field is posted so it runs after this callback returns. The next
        // picker is shown at once under its name, without openPicker's one-second check.
        pickerToOpen?.let {
            selectorToScroll?.let { scroll ->
                Handler(Looper.getMainLooper()).post(
                    SwitchRunnable(
                        0,
                        binding.nearMissScroller,
                        scroll,
                    ),
                )
            }
            it.show(
                supportFragmentManager,
                it.name,
            )
        } ?: kotlin.run {
            if (pickerName == actionTakenPicker.name) {
                Handler(Looper.getMainLooper()).post(
                    SwitchRunnable(
                        0,
                        binding.nearMissScroller,
                        binding.reporterNameInput,
                    ),
                )
                binding.reporterNameInput.requestFocus()
                val input = getSystemService(INPUT_METHOD_SERVICE)
                (input as InputMethodManager).toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_IMPLICIT_ONLY,
                )
            }
        }
    }

    /**
     * Narrows the option id to Int and keeps its guid and name, matching the SelectedOption built
     * for leading indicators.
     */
    fun toOption(generic: NearMissOption) = SelectedOption(generic.id.toInt(), generic.guid, generic.name)

    /**
     * Keeps the time of day already in the record and replaces only the year, month and day from
     * the new calendar, all in the default time zone. A report at 2:05 PM moved to another day
     * stays at 2:05 PM on that day. The result is stored as Int seconds.
     */
    override fun onDateChanged(newCal: Calendar) {
        val nearMissDate = GregorianCalendar(
            TimeZone.getDefault(),
        )
        nearMissDate.timeInMillis = nearMissRecord.date * 1000L
        nearMissDate[Calendar.MONTH] = newCal[Calendar.MONTH]
        nearMissDate[Calendar.DATE] = newCal[Calendar.DATE]
        nearMissDate[Calendar.YEAR] = newCal[Calendar.YEAR]
        nearMissRecord.date = (nearMissDate.timeInMillis / 1000).toInt()
    }

    /**
     * Opens a DatePickerDialog seeded from the record's date in the default time zone. Calendar
     * months and DatePickerDialog months are both zero-based, so the month is passed straight
     * through. The result goes to a CalendarDateSetListener given the calendar fragment and the
     * current seconds. fragmentManager!! throws if the calendar fragment is not attached.
     */
    override fun calendarClicked(v: View) {
        val fragment = calendarPicker
        val dateSeconds = nearMissRecord.date
        val fragmentManager = fragment.fragmentManager!!
        val transaction = fragmentManager.beginTransaction()
        val previous = fragment.fragmentManager!!.findFragmentByTag("dialog")
        if (previous != null) {
            transaction.remove(previous)
        }
        transaction.addToBackStack(null)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateSeconds * 1000L
        DatePickerDialog(
            fragment.activity,
            CalendarDateSetListener(fragment, dateSeconds),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        ).show()
    }

    /**
     * The picker hands back an untyped list, which is cast to employees. Both the field and the
     * record then point at that same list, and the adapter is refilled from it.
     */
    override fun onEmployeesSelected(arrayList: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val chosenEmployees = arrayList as ArrayList<Employee>
        this.employees = chosenEmployees

        nearMissRecord.employees = chosenEmployees
        empAdapter.clear()
        empAdapter.addAll(nearMissRecord.employees)
        empAdapter.notifyDataSetChanged()
    }

    /**
     * Validation returns at the first failing check and shows its message as a toast without
     * saving anything. An id of 0 means nothing was picked, and action taken is checked by a blank
     * externalId instead. The four admin checks apply only to admin users, and reporter name is
     * checked last, matching its place at the bottom of the chain.
     */
    fun submitNearMiss() {
        if (isSubmitted) return
        firebaseAnalytics.logEvent("send_near_miss", null)
        val errorMessage: String? = when {
            nearMissRecord.summary.isBlank() -> getString(R.string.please_enter_summary)
            nearMissRecord.location.isBlank() -> getString(R.string.please_enter_the_location)
            nearMissRecord.leadingIndicator.id == 0 -> getString(R.string.please_select_a_leading_indicator)
            nearMissRecord.severity.id == 0 -> getString(R.string.please_select_a_severity)
            nearMissRecord.probability.id == 0 -> getString(R.string.please_select_a_probability)
            nearMissRecord.exposure.id == 0 -> getString(R.string.please_select_an_exposure_frequency)
            nearMissRecord.unsafeAct.id == 0 -> getString(R.string.please_select_an_unsafe_act)
            nearMissRecord.unsafeCondition.id == 0 -> getString(R.string.please_select_an_unsafe_condition)
            nearMissRecord.equipmentIssue.id == 0 -> getString(R.string.please_select_an_equipment_issue)
            nearMissRecord.actionTaken.externalId.isBlank() -> getString(R.string.please_select_an_action_taken)
            isAdminUser && nearMissRecord.occupation.id == 0 -> getString(R.string.please_select_an_occupation)
            isAdminUser && nearMissRecord.category.id == 0 -> getString(R.string.please_select_an_category)
            isAdminUser && nearMissRecord.lifeSavingCommitment.id == 0 -> getString(R.string.please_select_a_life_saving_commitment)
            isAdminUser && nearMissRecord.isPotentialSif == null -> getString(R.string.please_select_a_potential)
            nearMissRecord.reporterName.isBlank() -> getString(R.string.please_enter_your_name)
            else -> null
        }

        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            return
        }

        // SYNC_QUEUED is posted before any data is written.
        bus.post(SyncStatusEvent.SYNC_QUEUED)

        val prefs = preferencesManager.getConfigStore()
        val businessUnit = prefs.getCurrentBusinessUnit(account)
        // workerId holds the current job from settings. It is stored on the near miss and on its
        // transmission.
        val workerId = preferencesManager.getConfigStore().getCurrentJob(account)

        // The arguments are positional. Location is written as 0.0, 0.0. An occupation, category
        // or commitment externalId of 0 is stored as null, which is always the case for non-admin
        // users. The creation time is in milliseconds, while the record's date is in seconds.
        val nearMiss = NearMiss(
            null,
            businessUnit,
            workerId,
            nearMissRecord.summary,
            nearMissRecord.location,
            0.0,
            0.0,
            nearMissRecord.leadingIndicator.externalId,
            nearMissRecord.severity.externalId,
            nearMissRecord.probability.externalId,
            nearMissRecord.exposure.externalId,
            nearMissRecord.unsafeAct.externalId,
            nearMissRecord.unsafeCondition.externalId,
            nearMissRecord.equipmentIssue.externalId,
            nearMissRecord.actionTaken.externalId,
            nearMissRecord.reporterName,
            if (nearMissRecord.occupation.externalId != 0) nearMissRecord.occupation.externalId.toLong() else null,
            if (nearMissRecord.category.externalId != 0) nearMissRecord.category.externalId.toLong() else null,
            if (nearMissRecord.lifeSavingCommitment.externalId != 0) nearMissRecord.lifeSavingCommitment.externalId.toLong() else null,
            nearMissRecord.isPotentialSif,
            System.currentTimeMillis(),
            0L,
        )

        // The returned id links the transmission, the photos and the employees to this row, so the
        // insert must come before those writes.
        val nearMissId = safetyDao.insertNearMiss(nearMiss)
        // The transmission carries the report's date converted from seconds to milliseconds,
        // together with the job.
        mainDao.updateConfig(
            Transmission(
                nearMissId,
                TransmissionType.NEAR_MISS,
                nearMissRecord.date * 1000L,
                workerId,
            ),
        )

        // Each photo the fragment reported is updated to point at the new near miss.
        nearMissRecord.photos.forEach {
            it.associatedId = nearMissId
            photoDao.updateItem(it)
        }

        // One link row per chosen employee. id!! throws for an employee without an id.
        nearMissRecord.employees.forEach {
            safetyDao.insertNearMissEmployee(
                NearMissEmployee(
                    nearMissId = nearMissId,
                    employeeId = it.id!!,
                ),
            )
        }

        // Uploading is left to the sync worker. The flag is set before finish so a repeated submit
        // call stops at the first line.
        SafetySyncWorker.enqueue(applicationContext)
        isSubmitted = true
        finish()
    }

    /**
     * The record's list is the master copy of the photos. After every add or remove the fragment
     * is given the whole list again; the tag argument is not used.
     */
    override fun onPhotoAdded(photo: AssociatedPhoto, photosFragmentTag: String) {
        nearMissRecord.photos.add(photo)
        photosFragment.updatePhotos(nearMissRecord.photos)
    }

    override fun onPhotoRemoved(photo: AssociatedPhoto, photosFragmentTag: String) {
        nearMissRecord.photos.remove(photo)
        photosFragment.updatePhotos(nearMissRecord.photos)
    }

    companion object {
        /** The index the near-miss listeners read before they act. */
        const val DEFAULT_INDEX = 0
    }
}
