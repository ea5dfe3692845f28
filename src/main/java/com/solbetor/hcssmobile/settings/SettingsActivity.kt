/*
 * Hosts the settings screen. On first creation it adds SettingsFragment, and as
 * SettingsFragment.SettingsListener it turns each chosen Setting into an action. An action may
 * swap in a picker or transmission fragment on the back stack, start another activity, show a
 * dialog, enqueue sync work or compose a support email. Picker fragments get their items, selected
 * option and picker type only through a Bundle, and the latest one is kept in pickerFragment. The
 * business-unit list comes from a DAO flow converted to an RxJava Flowable, and onStop releases
 * both the single tracked subscription and the single tracked dialog.
 */
package com.solbetor.hcssmobile.settings

import account.AccountUtils
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asFlowable
import app.transmission.ListUpdateCallback
import app.transmission.LogOutClickListener
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.navigation.Navigation.findNavController
import auth.AuthStateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.PrivacyPolicyWebActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ReleaseNotesDialog
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting.*
import com.solbetor.hcssmobile.settings.SettingsPickerFragment.PickerItem
import com.solbetor.hcssmobile.sync.MainSyncWorker
import com.solbetor.hcssmobile.utility.LocaleUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
internal class SettingsActivity : Hilt_SettingsActivity(), SettingsFragment.SettingsListener,
    SettingsPickerFragment.RefreshListener {

    @Inject
    lateinit var mDatabaseManager: DatabaseManager

    @Inject
    lateinit var mPreferencesManager: AccountStoreProvider

    /**
     * Set in onCreate; the !! uses in onSettingSelected depend on onCreate having run first.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Holds the latest shown dialog so that the next dialog, or onStop, can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Disposed before every resubscribe and again in onStop, so at most one business-unit
     * subscription is live.
     */
    private var disposable: Disposable? = null
    var pickerFragment: SettingsPickerFragment? = null

    override fun allowsDashboardRedirect(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        setContentView(layoutInflater.inflate(R.layout.settings_activity, null, false) as FrameLayout)

        supportActionBar?.apply {
            title = getString(R.string.title_activity_settings)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Inside apply, this is the AuthStateManager, so the activity context is passed through
        // the this@SettingsActivity label.
        AuthStateManager.getInstance(this).apply {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this@SettingsActivity)
        }

        // After recreation the FragmentManager restores the fragments and back stack itself, so
        // adding again would stack a duplicate SettingsFragment.
        if (savedInstanceState == null) {
            val fragment = SettingsFragment()
            supportFragmentManager.commit {
                add(R.id.settingsFragmentContainer, fragment)
            }

            // open the transmission screen directly when requested by the caller
            if (intent.getBooleanExtra("extra_launch_transmission_fragment", false)) {
                showTransmissionFragment()
            }
        }
    }

    /**
     * Uses replace plus addToBackStack, so Back (or Up) pops to the settings list instead of
     * leaving the activity.
     */
    private fun showTransmissionFragment() {
        val fragment = TransmissionFragment()
        supportActionBar?.setTitle(R.string.transmission_history)
        supportFragmentManager.commit {
            addToBackStack(null)
            replace(R.id.settingsFragmentContainer, fragment)
        }
    }

    /**
     * Only PICKER_OPTION_JOB (2) has an effect: it restarts the business-unit subscription exactly
     * as SELECT_BUSINESS_UNIT does. Every other option is ignored.
     */
    override fun onOptionSelected(option: Int) {
        if (option == PICKER_OPTION_JOB) {
            disposable?.dispose()
            // subscribeOn(Schedulers.io()) moves the upstream work to the IO scheduler wherever it
            // sits in the chain, while observeOn sets where each list is handled.
            disposable = mDatabaseManager
                .getDatabase(AccountUtils.getAccount(this))
                .baseDao()
                .observeBusinessUnits()
                .asFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { employees ->
                    if (employees != null) {
                        ListUpdateCallback(this, 0).invoke(employees)
                    }
                }
        }
    }

    /**
     * Builds the subject "<app name> - <first> <last>, <email>" and a diagnostic body, then starts
     * an ACTION_SENDTO intent with a mailto: URI so only email apps match. A Toast covers the case
     * where none is installed.
     */
    private fun launchEmailComposer() {
        val accountUser = AccountUser.fromContext(this)
        val version = packageManager.getPackageInfo(packageName, 0).versionName

        val subject = StringBuilder()
            .append(getString(R.string.app_name))
            .append(" - ")
            .append(accountUser.firstName)
            .append(" ")
            .append(accountUser.lastName)
            .append(", ")
            .append(accountUser.emailAddress)

        // The body starts with two blank lines so the user can type above the diagnostics. For
        // example: "- App: <name> Android, Device information: <Manufacturer> <Model> - OS 14, App
        // Version: 1.2, Company: <company> (<guid>)". capitalize only uppercases the
        // manufacturer's first character.
        val text = StringBuilder()
            .append("\n\n")
            .append("- App: ")
            .append(getString(R.string.feedback_app_name))
            .append(" Android, Device information: ")
            .append(Build.MANUFACTURER.capitalize(Locale.getDefault()))
            .append(" ")
            .append(Build.MODEL)
            .append(" - OS ")
            .append(Build.VERSION.RELEASE)
            .append(", App Version: ")
            .append(version)
            .append(", Company: ")
            .append(accountUser.companyName)
            .append(" (")
            .append(accountUser.companyGuid)
            .append(")")

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: URI carries no address; the recipient comes from EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            putExtra(Intent.EXTRA_SUBJECT, subject.toString())
            putExtra(Intent.EXTRA_TEXT, text.toString())
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.email_app_not_found, Toast.LENGTH_LONG).show()
        }
    }

    private fun refreshUI(employees: List<*>) {
        if (employees.size == 1) {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToEmployeeDetailFragment(true)
            findNavController(this, R.id.settingsNavHostFragment).navigate(action)
        } else {
            finish()
        }
    }

    /**
     * Each branch either navigates within this activity's fragment container, leaves for another
     * activity, or shows a dialog.
     */
    override fun onSettingSelected(setting: Setting) {
        when (setting) {
            TEMPERATURE_UNIT -> {
                // Item order carries meaning: index 0 is Fahrenheit and index 1 is Celsius,
                // matching PICKER_OPTION_FAHRENHEIT = 0 and PICKER_OPTION_CELSIUS = 1.
                val items: MutableList<PickerItem> = java.util.ArrayList()
                items.add(
                    PickerItem.TemperatureUnit(
                        getString(R.string.units_fahrenheit)
                    )
                )

                items.add(
                    PickerItem.TemperatureUnit(
                        getString(R.string.units_celsius)
                    )
                )

                // A missing preference defaults to true, so on a fresh install the selected option
                // is 0 and Fahrenheit is highlighted.
                val selectedOption = if (mPreferencesManager.configStore.prefs.getBoolean(
                        "pref_temp_unit_is_fahrenheit", true
                    )
                ) {
                    PICKER_OPTION_FAHRENHEIT
                } else {
                    PICKER_OPTION_CELSIUS
                }

                val args = Bundle().apply {
                    putParcelableArrayList(
                        "args_data",
                        java.util.ArrayList(items)
                    )
                    putInt("args_selected_option", selectedOption)
                    putInt("args_picker_type", PICKER_TYPE_TEMPERATURE)
                }

                val fragment = SettingsPickerFragment()
                fragment.arguments = args
                pickerFragment = fragment

                supportActionBar?.title = getString(R.string.temperature_unit)

                // Back pops the picker and shows the settings list again.
                supportFragmentManager.commit {
                    addToBackStack(null)
                    replace(R.id.settingsFragmentContainer, pickerFragment!!)
                }
            }
            REFRESH_USER_MODULES -> {
                // The null bundle logs the event with no parameters.
                val bundle = null
                firebaseAnalytics!!.logEvent("refresh_user_modules", bundle)
                // The cached module list is removed before the three sync workers are enqueued
                // with ignoreTimeStamps = true, so no stale list remains while they run.
                mPreferencesManager.configStore.prefs
                    .edit()
                    .remove("pref_module_list")
                    .apply()

                MainSyncWorker.WorkScheduler.enqueueExpeditedWithFlags(activity = this, ignoreTimeStamps = true)
                CoreSyncWorker.enqueue(context = this, ignoreTimeStamps = true)
                DiarySyncWorker.enqueueSync(context = this, ignoreTimeStamps = true)

                // The activity closes right away; finish() doesn't wait for the enqueued work.
                finish()
            }
            MANAGE_ACCOUNT -> {
                val manageAccount =
                    Intent(this@SettingsActivity, SettingsChangeUser::class.java)
                // Both this branch and CHANGE_PASSWORD open SettingsChangeUser, and the "action"
                // extra ("Account" or "Password") is the only difference.
                manageAccount.putExtra("action", "Account")
                startActivity(manageAccount)
            }
            CHANGE_PASSWORD -> {
                val changePassword =
                    Intent(this@SettingsActivity, SettingsChangeUser::class.java)
                changePassword.putExtra("action", "Password")
                startActivity(changePassword)
            }
            SORT_DISPLAY_JOBS -> {
                val sortList = getString(R.string.sort_by_list)
                val sortGroup = getString(R.string.sort_by_group)

                val items: MutableList<PickerItem> = java.util.ArrayList()
                items.add(
                    PickerItem.SortJob(sortList)
                )

                items.add(
                    PickerItem.SortJob(sortGroup)
                )

                // true maps to index 0 (list) and false to index 1 (group), matching the order the
                // items were added above.
                val selectedOption = if (mPreferencesManager.configStore.isSortJobPreference()
                ) {
                    PICKER_OPTION_SORT_BY_LIST
                } else {
                    PICKER_OPTION_SORT_BY_GROUP
                }

                val args = Bundle().apply {
                    putParcelableArrayList(
                        "args_data",
                        java.util.ArrayList(items)
                    )
                    putInt("args_selected_option", selectedOption)
                    putInt("args_picker_type", PICKER_TYPE_SORT_JOBS)
                }

                val fragment = SettingsPickerFragment()
                fragment.arguments = args
                pickerFragment = fragment

                supportActionBar?.title = getString(R.string.settings_sort_jobs_text)

                supportFragmentManager.commit {
                    addToBackStack(null)
                    replace(R.id.settingsFragmentContainer, pickerFragment!!)
                }
            }
            SELECT_BUSINESS_UNIT -> {
                val bundle = null
                firebaseAnalytics!!.logEvent("select_business_unit", bundle)
                // The units are picked in the settings picker (picker type PICKER_OPTION_JOB, which a
                // pulled refresh reloads); a tapped unit becomes the account's
                // (AccountSwitchClickListener).
                pickerFragment = SettingsPickerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("args_data", java.util.ArrayList<PickerItem>())
                        putInt("args_selected_option", -1)
                        putInt("args_picker_type", PICKER_OPTION_JOB)
                    }
                }
                supportActionBar?.title = getString(R.string.settings_select_business_unit)
                supportFragmentManager.commit {
                    addToBackStack(null)
                    replace(R.id.settingsFragmentContainer, pickerFragment!!)
                }
                // The new subscription replaces the reference held in disposable. Results arrive
                // on the main thread and fill the picker.
                disposable?.dispose()
                disposable = mDatabaseManager
                    .getDatabase(AccountUtils.getAccount(this))
                    .baseDao()
                    .observeBusinessUnits()
                    .asFlowable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe { employees ->
                        if (employees != null) {
                            ListUpdateCallback(this, 0).invoke(employees)
                        }
                    }
            }
            HEAVY_JOB_EMPLOYEE_CODE -> {
                // The earlier dialog is dismissed before its reference is replaced; otherwise
                // onStop could no longer reach it.
                alertDialog?.dismiss()
                val infoText =
                    getString(R.string.heavy_job_employee_code_info_text)
                alertDialog = AlertDialog.Builder(this).setMessage(infoText)
                    .setPositiveButton(R.string.button_ok, null).show()
            }
            TRANSMISSION -> {
                showTransmissionFragment()
            }
            BACKUP -> {
                val backupActivity =
                    Intent(this@SettingsActivity, BackupActivity::class.java)
                startActivity(backupActivity)
            }
            RELEASE_NOTES -> {
                ReleaseNotesDialog().show(supportFragmentManager, null)
            }
            SUGGESTIONS -> {
                launchEmailComposer()
            }
            PRIVACY_POLICY -> {
                startActivity(
                    Intent(
                        this,
                        PrivacyPolicyWebActivity::class.java
                    )
                )
            }
            CALL_SUPPORT -> {
                val bundle = null
                firebaseAnalytics!!.logEvent("call_support", bundle)
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // The number depends on the device's default locale at the moment of the tap.
                    data = Uri.parse("tel: " + LocaleUtils.fromLocale(Locale.getDefault()).phoneNumber)
                }

                // resolveActivity returns null when no app handles ACTION_DIAL. In that case an
                // error dialog is shown instead of letting startActivity throw.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    alertDialog?.dismiss()
                    alertDialog = AlertDialog.Builder(this)
                        .setTitle(getString(R.string.error_occured))
                        .setMessage(getString(R.string.contact_us_fail_message))
                        .setPositiveButton(R.string.button_ok, null)
                        .show()
                }
            }
            LOG_OUT -> {
                // The positive button hands the logout to LogOutClickListener; the negative button
                // has no listener and only dismisses the dialog.
                alertDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.log_out_prompt)
                    .setPositiveButton(
                        R.string.menu_logout,
                        LogOutClickListener(this)
                    )
                    .setNegativeButton(
                        R.string.cancel,
                        null
                    )
                    .show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is routed through the back dispatcher, so an open picker or transmission fragment
            // is popped before the activity itself closes.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After a stop, the business-unit list gets no further updates until the subscription is
     * started again from SELECT_BUSINESS_UNIT or onOptionSelected.
     */
    override fun onStop() {
        super.onStop()
        alertDialog?.dismiss()
        disposable?.dispose()
    }

    companion object {
        /**
         * Option values are indexes into a picker's item list, except PICKER_OPTION_JOB, which is
         * also passed as the picker type for business units.
         */
        private const val PICKER_OPTION_JOB = 2
        private const val PICKER_OPTION_FAHRENHEIT = 0
        private const val PICKER_OPTION_CELSIUS = 1
        private const val PICKER_OPTION_SORT_BY_LIST = 0
        private const val PICKER_OPTION_SORT_BY_GROUP = 1
        private const val PICKER_TYPE_SORT_JOBS = 1
        private const val PICKER_TYPE_TEMPERATURE = 1
    }
}
