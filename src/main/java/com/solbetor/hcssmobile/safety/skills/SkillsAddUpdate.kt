package com.solbetor.hcssmobile.safety.skills

import app.mapping.SkillsAddUpdateBaseActivity
import app.mapping.SkillsAddUpdateFirstPickerListener
import app.mapping.SkillsAddUpdateSecondPickerListener
import app.mapping.SkillsAddUpdateStartDateListener
import app.mapping.SkillsAddUpdateEndDateListener
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.dao.SafetyDao
import app.model3.AssociatedPhoto
import app.model3.AssociationType
import app.model3.Employee
import app.model3.Transmission
import app.model3.TransmissionType
import app.injection2.NetworkUtils
import account.AccountUtils
import records.EmployeeSkill
import items.SkillItem

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText

import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.fragments.GenericPicker
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker

import java.util.UUID

/**
 * Activity responsible for adding and updating employee skills, skill type, expiration date, photos, etc.
 */
class SkillsAddUpdate : SkillsAddUpdateBaseActivity(), GenericPicker.GenericPickerListener,
    PhotosFragment.PhotoListener {

    /** Generic picker for the employee associated with the skill. */
    lateinit var employeePicker: GenericPicker
    /** Generic picker for the skill type. */
    lateinit var skillPicker: GenericPicker
    lateinit var photosFragment: PhotosFragment
    lateinit var employees: List<Employee>
    lateinit var skills: List<SkillItem>

    var isNewRecord = false
    var isFromEmployeeScreen = false
    var contextId: Long = 0

    lateinit var analytics: FirebaseAnalytics
    lateinit var sessionProvider: AccountStoreProvider
    lateinit var dataProvider: DatabaseManager
    lateinit var safetyRepository: SafetyDao
    lateinit var skillsManager: SkillsViewModel

    /** Skill ID when editing an existing skill, 0 otherwise. */
    var skillId: Long = 0
    /** Employee ID when editing or adding a skill for a specific employee, 0 otherwise. */
    var employeeId: Long = 0

    lateinit var employeeButton: Button
    lateinit var skillButton: Button
    lateinit var startDateButton: Button
    lateinit var endDateButton: Button
    var employeeSkill = EmployeeSkill()

    /**
     * Called when an option is selected from the employee or skill type picker.
     *
     * @param selected the index of the selected option
     * @param pickerName the name of the picker dialog (employeeMenu or skillMenu)
     */
    override fun onOptionSelected(selected: Int, pickerName: String) {
        if (pickerName == employeePicker.name) {
            // selected employee changed
            val employee = employees[selected]
            employeeSkill.employeeId = employee.id!!
            employeeSkill.employee = employee
            updateEmployeeLabel()
        } else if (pickerName == skillPicker.name) {
            // selected skill type changed
            val skill = skills[selected]
            employeeSkill.skillId = skill.id
            employeeSkill.skillItem = skill
            updateSkillLabel()
        }
    }

    override fun onPhotoAdded(photo: AssociatedPhoto, tag: String) {
        // employeeSkill.photos holds the photos, and the fragment is redrawn from the full list
        // after each change.
        employeeSkill.photos.add(photo)
        photosFragment.updatePhotos(employeeSkill.photos)
    }

    override fun onPhotoRemoved(photo: AssociatedPhoto, tag: String) {
        employeeSkill.photos.remove(photo)
        photosFragment.updatePhotos(employeeSkill.photos)
    }

    /**
     * Shows an error dialog with the provided message.
     *
     * @param message the message to display
     */
    fun showErrorDialog(message: String) {
        val errorDialog = AlertDialog.Builder(this).create()
        errorDialog.setButton(getString(2132018832), DismissClickListener())
        errorDialog.setTitle("")
        errorDialog.setMessage(message)
        errorDialog.show()
    }

    /** Listener for the dialog's button; it does nothing, so the dialog simply closes. */
    class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, index: Int) {
            // Empty method to dismiss dialog
        }
    }

    /**
     * DatePicker.OnDateSetListener implementation which updates the employee skill start date when
     * a date is set.
     */
    val startDateListener = StartDateSetListener()

    /**
     * DatePicker.OnDateSetListener implementation which updates the employee skill end date when
     * a date is set.
     */
    val endDateListener = EndDateSetListener()

    /**
     * Sets employee skill start date time and updates start date button label.
     */
    inner class StartDateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // DatePicker months run 0 to 11, so one is added: month 0, day 5 gives "1/5/<year>
            // 00:00:00", which is always midnight of the picked day.
            val stringDate = "${month + 1}/$dayOfMonth/$year 00:00:00"
            employeeSkill.startDate = NetworkUtils.parseDate(stringDate)
            updateStartDateLabel()
        }
    }

    /**
     * Sets employee skill end date time and updates end date button label.
     */
    inner class EndDateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // Same zero-based month handling as the start date, so both dates compare on the same
            // midnight basis when saving.
            val stringDate = "${month + 1}/$dayOfMonth/$year 00:00:00"
            employeeSkill.endDate = NetworkUtils.parseDate(stringDate)
            updateEndDateLabel()
        }
    }

    /**
     * Updates button label for start date based on the value of employeeSkill.startDate and styles the
     * button (normal = set, italic = not set).
     */
    fun updateStartDateLabel() {
        val startDate = employeeSkill.startDate
        // DEFAULT_VALUE (0) marks a date that has not been set.
        if (startDate != DEFAULT_VALUE) {
            startDateButton.text = NetworkUtils.formatDate(startDate)
            startDateButton.setTypeface(null, Typeface.NORMAL)
        } else {
            startDateButton.text = this.getText(R.string.secondTitleHeader)
            startDateButton.setTypeface(null, Typeface.ITALIC)
        }
    }

    /**
     * Updates button label for employee based on the value of employeeSkill.employee and styles the
     * button (normal = set).
     * Employee button set to disabled when adding from an employee screen, or an existing record
     * is being edited.
     */
    fun updateEmployeeLabel() {
        // disable button in update mode or when opened from an employee screen
        employeeButton.isEnabled = isNewRecord
        if (isNewRecord) {
            employeeButton.isEnabled = !isFromEmployeeScreen
        }

        val employee = employeeSkill.employee
        // An id of -1 marks no employee; the save check uses the same value.
        if (employee != null && employee.id != -1.toLong()) {
            employeeButton.text = employee.description
            employeeButton.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Updates button label for end date based on the value of employeeSkill.endDate and styles the
     * button (normal = set, italic = not set).
     */
    fun updateEndDateLabel() {
        val endDate = employeeSkill.endDate

        if (endDate != DEFAULT_VALUE) {
            endDateButton.text = NetworkUtils.formatDate(endDate)
            endDateButton.setTypeface(null, Typeface.NORMAL)
        } else {
            endDateButton.text = this.getText(R.string.thirdTitleHeader)
            endDateButton.setTypeface(null, Typeface.ITALIC)
        }
    }

    /**
     * Updates button label for skill type based on the value of employeeSkill.skillItem and styles the
     * button (normal = set).
     * Skill button set to disabled when an existing record is being edited.
     */
    fun updateSkillLabel() {
        // disable button when editing a pre-existing record
        skillButton.isEnabled = isNewRecord
        val skill = employeeSkill.skillItem
        // An id of 0 means no skill type is chosen, so the button text, description and end-date
        // state are left as they are.
        if (skill.id == 0.toLong()) {
            return
        }

        skillButton.text = skill.name
        skillButton.setTypeface(null, Typeface.NORMAL)

        // set description/skill type on UI, if available
        val descriptionTextView = findViewById<EditText>(R.id.description_editText)
        descriptionTextView.setText(skill.description)
        descriptionTextView.setTypeface(null, Typeface.NORMAL)

        // disable/enable end date button based on if the skill type has an expiration
        if (!skill.hasExpiration) {
            // A skill type without expiration clears the end date and disables its button, so no
            // end date is stored or checked.
            employeeSkill.endDate = DEFAULT_VALUE
            endDateButton.text = getString(R.string.skillEnabledNever)
            endDateButton.setTypeface(null, Typeface.NORMAL)
            endDateButton.isEnabled = false
        } else {
            endDateButton.isEnabled = true
            // This path also redraws the end date label, so a restored end date shows once the
            // skill type is known.
            updateEndDateLabel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics = FirebaseAnalytics.getInstance(this)

        // This context id filters both the employee list and the skill types below.
        contextId = this.sessionProvider.getConfigStore().getCurrentBusinessUnitFor(this)

        // make sure the shared decimal format is initialized
        NetworkUtils.decimalFormat

        // Both layouts must contain the same view ids, since they are looked up without checking
        // which one was loaded.
        if (resources.getBoolean(R.bool.landscape)) {
            setContentView(R.layout.activity_skill_add_update_landscape)
        } else {
            setContentView(R.layout.activity_skill_add_update)
        }

        employeeButton = findViewById(R.id.employee_button)
        skillButton = findViewById(R.id.skill_button)
        startDateButton = findViewById(R.id.startDate_button)
        endDateButton = findViewById(R.id.endDate_button)

        // populate the data for employees spinner pick list
        employees = this.dataProvider
            .getDatabase(AccountUtils.getAccount(this))
            .baseDao()
            .getEmployeesByBusinessUnit(contextId)

        employeePicker = GenericPicker("employeeMenu", getString(R.string.employeeTitle), employees)

        employeeButton.setOnClickListener(SkillsAddUpdateFirstPickerListener(this))

        updateEmployeeLabel()
        // updateEmployeeLabel at the end of onCreate sets this button's state again.
        if (employeeId != 0L) {
            employeeButton.isEnabled = false
        } else {
            employeeButton.isEnabled = true
        }

        // get list of skill types available for current selected business unit
        val businessUnit = skillsManager.settings.findEntityDetailById(contextId)

        val companyGuid = businessUnit?.companyGUID
        // With no business unit or no company guid the skill list is empty, and the picker shows
        // no types.
        skills = if (businessUnit == null || companyGuid == null) {
            listOf()
        } else {
            skillsManager.repository.getSkillsForCompany(companyGuid)
                .map { skill ->
                    skill?.let {
                        SkillItem(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            hasExpiration = it.hasExpiration,
                            expirationAlert = it.expirationAlertThreshold.toInt()
                        )
                    } ?: SkillItem()
                }
        }

        skillPicker = GenericPicker("skillMenu", getString(R.string
            .skillSelectTypeTitle))
        // Items and filteredItems come from the same ordered names, so a picker index is also an
        // index into skills in onOptionSelected.
        val skillNames = skills.map { it.name }
        skillPicker.itemList = ArrayList(skillNames)
        skillPicker.options = ArrayList(skillNames)

        skillButton.setOnClickListener(SkillsAddUpdateSecondPickerListener(this))

        updateSkillLabel()
        // updateSkillLabel at the end of onCreate sets this button's state again from isNewRecord.
        skillButton.isEnabled = skillId == 0.toLong()

        startDateButton.setOnClickListener(SkillsAddUpdateStartDateListener(this))
        updateStartDateLabel()

        endDateButton.setOnClickListener(SkillsAddUpdateEndDateListener(this))
        updateEndDateLabel()

        // The labels above were drawn from a fresh employeeSkill; after a restore the state is
        // replaced here, and the labels are refreshed again below.
        if (savedInstanceState != null) {
            // The keys read here must match the ones written in onSaveInstanceState.
            employeeSkill = savedInstanceState.getSerializable("mEmployeeSkill") as EmployeeSkill
            // The fragment manager re-attaches the photos fragment itself, so it is looked up by
            // tag instead of being added again.
            photosFragment = supportFragmentManager.findFragmentByTag("photosFragment") as PhotosFragment
            isNewRecord = savedInstanceState.getBoolean("isNewRecord")
            isFromEmployeeScreen = savedInstanceState.getBoolean("isFromEmployeeScreen")
        } else {
            // A new photos list is set before the fragment arguments copy it, so the fragment
            // starts with no photos.
            employeeSkill.photos = ArrayList()
            photosFragment = PhotosFragment().apply {
                arguments = Bundle().apply {
                    putInt("photoLimit", 3)
                    putBoolean("isClickable", true)
                    putBoolean("isSavedToDatabase", false)
                    // This is the id of an unsaved record; photos get the real id when saved.
                    putLong("associationObjectId", employeeSkill.id)
                    putInt("associationEnum", AssociationType.SKILLS.ordinal)
                    putParcelableArrayList("loaded_photos", ArrayList(employeeSkill.photos))
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.photo_container, photosFragment, "photosFragment")
                .commit()

            // A missing extra is treated as a new record.
            isNewRecord = intent.getBooleanExtra("isNewRecord",true)
            isFromEmployeeScreen = intent.getBooleanExtra("isFromEmployeeScreen", false)

            // editing a pre-existing record: load its skill type and employee
            if (!isNewRecord) {
                employeeId = intent.getLongExtra("EmployeeId", 0L)
                // If no skill has this id, an empty SkillItem with id 0 is used, and saving is
                // then refused with the skill type message.
                skillId = intent.getLongExtra("SkillId", 0L)

                val skill = safetyRepository.getSkillById(skillId)
                val skillItem = skill?.let {
                    SkillItem(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        hasExpiration = it.hasExpiration,
                        expirationAlert = it.expirationAlertThreshold.toInt()
                    )
                } ?: SkillItem()

                employeeSkill.skillItem = skillItem
                employeeSkill.employee = this.dataProvider
                    .getDatabase(AccountUtils.getAccount(this))
                    .baseDao()
                    .getEmployeeById(employeeId)

                employeeSkill.employeeId = employeeId
                employeeSkill.skillId = skillId
            } else if (isFromEmployeeScreen) {
                employeeId = intent.getLongExtra("EmployeeId", 0L)
                employeeSkill.employee = this.dataProvider
                    .getDatabase(AccountUtils.getAccount(this))
                    .baseDao()
                    .getEmployeeById(employeeId)

                employeeSkill.employeeId = employeeId
            }
        }
        // These calls set the final labels and enabled states, overriding the settings made
        // earlier in onCreate.
        updateEmployeeLabel()
        updateStartDateLabel()
        updateSkillLabel()


        supportActionBar?.let {
            with(it) {
                setTitle(R.string.secondToolbarTitle)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_skill_add_update, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Closing returns to the previous screen, and the event is still passed to the
                // base class.
                onBackPressed()
                super.onOptionsItemSelected(item)
            }
            R.id.action_save -> {
                // Only the first failing check shows a dialog; nothing is saved until every check
                // passes.
                if (employeeSkill.employee?.id == -1L) {
                    this.showErrorDialog(getString(R.string.employeeEmptyMessage))
                } else if (employeeSkill.skillItem.id == 0L) {
                    this.showErrorDialog(getString(R.string.skillTypeEmptyMessage))
                } else if (employeeSkill.startDate == DEFAULT_VALUE) {
                    this.showErrorDialog(getString(R.string.dateEmptyMessage))
                } else if (employeeSkill.skillItem.hasExpiration && employeeSkill.endDate == DEFAULT_VALUE) {
                    this.showErrorDialog(getString(R.string.expirationEmptyMessage))
                } else if (employeeSkill.skillItem.hasExpiration && (employeeSkill.endDate < employeeSkill.startDate)) {
                    this.showErrorDialog(getString(R.string.skillEndDateInvalid))
                } else {
                    analytics.logEvent("send_skills", null)

                    /* check to see if a pending skill exist */
                    val existingGuid = safetyRepository
                        .getNoteText(employeeSkill.skillId, employeeSkill.employeeId)

                    // A pending record already exists for this skill and employee, so the new row
                    // reuses its guid instead of creating a second one.
                    if (existingGuid != null && existingGuid != "") {
                        employeeSkill.guid = existingGuid

                        //get what's in the database
                        val existing = safetyRepository
                            .getByGuidRecord(existingGuid)

                        // mark the existing record as modified and no longer pending
                        val existingSkill = EmployeeSkill.fromEntity(existing!!)

                        existingSkill.isModified = true
                        existingSkill.isPending = false

                        // The old row is deleted before the insert below, so only one row with
                        // this guid remains.
                        safetyRepository.deleteEntity(existingSkill.toEntity())

                    } else {
                        // No pending record matched, so this skill gets a fresh random guid.
                        employeeSkill.guid = UUID.randomUUID().toString()
                    }

                    val account = AccountUtils.getAccount(this)
                    employeeSkill.lastEditTimestamp = NetworkUtils.currentTimestamp()
                    employeeSkill.isPending = true

                    employeeSkill.configId =  this.sessionProvider
                        .getConfigStoreFor(account).getCurrentBusinessUnitFor(this)

                    // NOTE!: We save the skill to the database first so it can get a database ID.
                    employeeSkill.isSaved = true
                    // The insert must come first because the returned database id is what the
                    // photos and the transmission below point to.
                    employeeSkill.id = safetyRepository.insertEntity(employeeSkill.toEntity())

                    // Each photo is linked to the new row's id before it is stored, so it can be
                    // found by that id later.
                    for (photo in employeeSkill.photos) {
                        photo.associatedId = employeeSkill.id
                        dataProvider.getDatabase(account).photoDao().updateItem(photo)
                    }

                    // update system change database
                    val transmission: Transmission = Transmission(
                        employeeSkill.id,
                        TransmissionType.SKILL,
                        System.currentTimeMillis(),
                        -1L
                    )
                    // The queued transmission is what the scheduled sync picks up, so it is
                    // written before the sync is requested.
                    dataProvider.getDatabase(account).transmissionDao().updateConfig(transmission)

                    SafetySyncWorker.enqueue(this)


                    // The screen closes only after a successful save; failed checks leave it open
                    // with the dialog.
                    onBackPressed()

                }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // These keys must match the ones read back in onCreate when restoring.
        savedInstanceState.putSerializable("mEmployeeSkill", employeeSkill)
        savedInstanceState.putBoolean("isFromEmployeeScreen", isFromEmployeeScreen)
        savedInstanceState.putBoolean("isNewRecord", isNewRecord)
        // The fragment reference is saved so that onCreate can find it again after recreation.
        supportFragmentManager.putFragment(savedInstanceState,"photosFragment", photosFragment)
    }

    companion object {
        /** Default field value to indicate an unset field for this class. */
        const val DEFAULT_VALUE = 0
    }
}
