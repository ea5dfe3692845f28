package com.solbetor.hcssmobile

import account.AccountUtils
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.BackupsApi
import app.clicks3.MultiActionClickListener
import app.clicks3.TimePickerClickListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbetor.hcssmobile.api.models.BackupInfoFile
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory
import com.solbetor.hcssmobile.utility.BaseActivity
import com.solbetor.hcssmobile.utility.LocaleUtils
import app.ui.binding.ScrollFormBinding
import events.SettingEvent
import injection.DependencyInjector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.injection2.ActionClickListener
import app.injection2.SelectionClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import app.coroutines.DispatcherHolder
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.data.LocalDatabase
import utils.ComposeErrors
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject

/**
 * A view controller to display backup archive management
 */
class BackupActivity : BaseActivity() {

    /**
     * Provides the database of an account
     */
    @Inject
    lateinit var mManager: DatabaseManager

    /**
     * Used to write data to and read from the configuration file of the application
     */
    @Inject
    lateinit var mPreferencesManager: AccountStoreProvider

    /**
     * Used to communicate with the backup back-end service
     */
    @Inject
    lateinit var mBackupsApi: BackupsApi

    /**
     * Used to communicate data asynchronously
     */
    @Inject
    lateinit var mBus: EventBus

    @Inject
    lateinit var telemetry: DispatcherHolder

    /**
     * Used to update UI elements on the main thread
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * The UI elements of this screen
     */
    lateinit var mBinding: ScrollFormBinding

    /**
     * The app name recorded in backup info files
     */
    private val deviceName: String = "Field Android"

    /**
     * Restores a backup archive with the provided restoreCode
     * @param restoreCode Unique code required to restore the backup archive
     */
    fun restoreBackup(restoreCode: String) {

        // restoreCode is non-null, so this rejects empty and whitespace-only codes before any
        // network call.
        if (restoreCode.isNullOrBlank()) {

            Toast.makeText(this, getString(R.string.invalid_restore_code), Toast.LENGTH_LONG)
                    .show()
            return
        }

        // store error message
        var errorMessage = ""

        // initiate restore operation
        lifecycleScope.launch(Dispatchers.IO) {

            try {

                // display progress bar
                withContext(mainDispatcher) {

                    mBinding.progressBar.visibility = View.VISIBLE
                }

                // request the backup for the restore code
                val restoreCall = mBackupsApi.restore(restoreCode, "HcssFieldAndroid")
                // execute() blocks the calling thread. That is acceptable here only because the
                // coroutine runs on Dispatchers.IO.
                val restoreCallResult = restoreCall.execute()

                if (restoreCallResult.isSuccessful) {

                    // retrieve restore ZIP archive
                    val body = restoreCallResult.body()

                    body?.let { responseBody ->

                        // retrieve the account database
                        val database = mManager.getDatabase(AccountUtils.getAccount(this@BackupActivity))

                        // generate path for database file
                        database.openHelper.writableDatabase.path?.let { path ->

                            val db = File(path)

                            // The archive is saved in a temp folder beside the database file.
                            val dirName = "${db.parent}/temp"
                            val dir = File(dirName)
                            dir.mkdirs()

                            // save the response to a ZIP file
                            val zipLocation = "${dir.path}/backup.zip"
                            val saveResult = ComposeErrors.saveToFile(responseBody.source().inputStream(), zipLocation)

                            if (saveResult.first) {

                                // locate the zipped backup file
                                saveResult.second?.let { fileAsByte ->

                                    // extract the saved archive
                                    val result = extractBackupArchive(this@BackupActivity, fileAsByte)

                                    if (result.first) {

                                        // retrieve db file
                                        result.second?.let { temp ->

                                            // close db connection
                                            database.close()

                                            // The connection is closed first so the file is not
                                            // held open. The old file is removed so the extracted
                                            // one can take its path. If the rename then fails, the
                                            // old database is already gone and
                                            // restore_unsuccessful is shown.
                                            db.delete()

                                            // reset the account database
                                            mManager.resetDatabase(AccountUtils.getAccount(this@BackupActivity))

                                            // The extracted database replaces the account database
                                            // under the same path, so the reopen in finally picks
                                            // it up.
                                            if (temp.renameTo(db)) {

                                                // db file replaced
                                                // save display string to display to the user
                                                errorMessage = getString(R.string.restore_complete)
                                            } else {

                                                // db file not replaced correctly
                                                // save display string to display to the user
                                                errorMessage = getString(R.string.restore_unsuccessful)
                                            }
                                        }
                                    } else {

                                        // archive not extracted correctly
                                        // save display string to display to the user
                                        errorMessage = result.third ?: ""
                                    }
                                }

                                // delete temp files
                                val children = dir.listFiles()
                                // Children are only marked for removal at process exit, so the
                                // folder delete below succeeds only if it is already empty.
                                children?.forEach { it.deleteOnExit() }
                                dir.delete()
                            } else {

                                // backup archive not saved
                                // save error message to display to user
                                errorMessage = saveResult.third ?: ""
                            }
                        }
                    }
                } else {

                    // A 409 means the device is not registered; any other failure shows the HTTP
                    // reason phrase.
                    errorMessage = when (restoreCallResult.code()) {

                        // conflict
                        409 -> getString(R.string.device_not_registered)

                        // otherwise
                        else -> restoreCallResult.message()
                    }
                }
            } catch (exc: IOException) {

                // An exception without a message keeps whatever message was already set.
                errorMessage = exc.message ?: errorMessage
            } catch (exc: Exception) {

                errorMessage = exc.message ?: errorMessage
            } finally {

                // re-open db connection
                LocalDatabase.openDatabase(this@BackupActivity)

                // show completion message on main thread
                withContext(mainDispatcher) {

                    // This runs in finally, so the progress bar is hidden and a toast is shown on
                    // every path. If the body or database path is null, errorMessage stays empty
                    // and an empty toast appears.
                    mBinding.progressBar.visibility = View.GONE

                    Toast.makeText(this@BackupActivity, errorMessage, Toast.LENGTH_LONG)
                            .show()
                }
            }
        }
    }

    /**
     * Updates the last backup date and timestamp if a date is available
     */
    private fun updateLastBackupInfo() {

        val key = "pref_last_backup_date"
        val preferences = mPreferencesManager.configStore.prefs

        // determine backup date exists
        val representation = preferences.getString(key, null)

        // no backup restore date available
        if (representation == null) {

            // hide support info
            mBinding.groupView.visibility = View.GONE
            return
        }

        val format = "MM/dd/yy"
        val backupRepresentation = preferences.getString(key, null)
        backupRepresentation?.let {

            // The stored value must be ISO yyyy-MM-dd. It is shown as MM/dd/yy, so a stored
            // 2020-03-05 is displayed as 03/05/20. An unparseable value throws here.
            val backupDate = LocalDate.parse(backupRepresentation)
            val dateString = backupDate.toString(format)

            val restoreCodeKey = "pref_last_restore_code"
            val restoreCode = preferences.getString(restoreCodeKey, null)

            // Without a stored restore code, the caption, message and visibility keep their
            // previous state.
            restoreCode?.let { code ->

                mBinding.captionView.text = getString(R.string.last_backup, dateString)
                mBinding.messageView.text = code

                // backup date expired
                if (backupDate < LocalDate().minusDays(30)) {

                    mBinding.groupView.visibility = View.GONE
                } else {

                    // backup date valid
                    mBinding.groupView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns true if the backup file is owned by the authenticated user, false otherwise
     * @param file A backup file
     */
    private fun isBackupOwnedByThisApp(file: File): Boolean {

        // make assumption about ownership
        var status = false

        // Any read or parse failure, including Gson returning null for empty text, leaves status
        // false, so unreadable info files count as not owned.
        try {

            // deserialize backup file
            val text = file.readText()
            val gson = Gson()
            val info = gson.fromJson(text, BackupInfoFile::class.java)

            // retrieve user account info
            val account = AccountUser.AccountUserFactory.fromContext(this)

            // All three fields must match: the signed-in email, the company and this app's
            // deviceName. A backup made by another user, company or app is refused.
            if (info.userName == account.emailAddress &&
                    info.company == account.companyName &&
                    info.app == deviceName) {

                // process user ownership
                status = true
            }
        } catch (exc: Exception) {
        }

        return status
    }

    override fun onCreate(bundle: Bundle?) {

        // inject dependencies
        val kit = DependencyInjector.get(this)
        // Injection happens before super.onCreate so the injected members are set before any
        // base-class setup runs.
        kit.inject(this)

        super.onCreate(bundle)

        // inflate layout
        val inflater = layoutInflater
        // There is no parent at inflation, so the root's layout params come from setContentView.
        val root = inflater.inflate(R.layout.scroll_form, null, false)
        val data = ScrollFormBinding.bind(root)
        mBinding = data

        // display controller
        setContentView(root)

        // set up tap handlers
        mBinding.titleView.setOnClickListener(ActionClickListener(this, 0))
        mBinding.detailView.setOnClickListener(SelectionClickListener(this, 0))
        mBinding.statusView.setOnClickListener(MultiActionClickListener(this, 2))
        mBinding.buttonView.setOnClickListener(TimePickerClickListener(this, 2))

        // set up format placeholder text
        val default = Locale.getDefault()
        val utils = LocaleUtils.Companion.fromLocale(default)
        mBinding.hintView.text = utils.formatted

        // display the last backup info
        updateLastBackupInfo()

        // dynamically update user interface toolbar
        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.settings_Backup_title)

        // display back arrow if necessary
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onStart() {

        super.onStart()

        // subscribe to event notifications
        mBus.register(this)
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsChanged(event: SettingEvent) {

        when (event) {

            SettingEvent.BACKUP ->

                // update the backup date information
                updateLastBackupInfo()
            else -> return
        }
    }

    override fun onStop() {

        // un-subscribe from event notifications
        super.onStop()
        // This pairs with the register call in onStart. Otherwise the bus keeps a reference to
        // this activity.
        mBus.unregister(this)
    }

    companion object {

        const val DEFAULT_CODE: Int = 0

        /**
         * Creates a backup archive
         * @param activity An object that provides operations specific to this class
         * @param file The db file to include in the backup archive
         * @return A Triple Object (boolean, File?, String?) where the [boolean] value indicates
         * whether the operation was successful, the [File?] value specifies the return Object type and the
         * [String?] value specifies the error message
         */
        fun createBackupArchive(activity: BackupActivity, file: File): Triple<Boolean, File?, String?> {

            // create serializer
            val builder = GsonBuilder()
            // The AutoValue factory is needed so the bus can serialize BackupInfoFile.
            builder.registerTypeAdapterFactory(AutoValueGsonTypeAdaptorFactory.create())
            val gson = builder.create()

            // declare backup info file
            var infoFile: File? = null

            return try {

                // retrieve user account info
                val account = AccountUser.AccountUserFactory.fromContext(activity)

                // construct info
                val info = BackupInfoFile(account.emailAddress, account.companyName, activity.deviceName)

                // write the info file
                val infoFilePath = "${file.parent}/info.json"
                infoFile = File(infoFilePath)
                val json = gson.toJson(info)
                // info.json is written beside the database file and packed into the archive
                // together with it.
                infoFile.writeText(json)

                // zip the info file together with the db file
                val zipPath = "${file.parent}/backup.zip"
                // The Triple from zipFiles is returned as-is: success flag, archive file and error
                // message.
                val backupArchive = ComposeErrors.zipFiles(
                        zipPath,

                        // include files to zip
                        listOf(infoFile, file))

                backupArchive
            } catch (exc: Exception) {

                // return the error message
                Triple(false, null, exc.message)
            } finally {

                // delete backup info file if it was created
                infoFile?.deleteOnExit()
            }
        }

        /**
         * Extracts the backup archive next to itself and returns the extracted db file
         * @param activity An object that provides operations specific to this class
         * @param zipFile The backup archive to extract
         * @return A Triple Object (boolean, File?, String?) where the boolean value indicates
         * whether the operation was successful, the File? value specifies the extracted db file and the
         * optional String value specifies the error message
         */
        /**
         * Returns the path of an archive entry inside the given folder
         * @param baseDir The folder the archive is extracted into
         * @param entryName The name of the archive entry
         */
        private fun resolveEntryPath(baseDir: String?, entryName: String): String {

            val base = File("$baseDir").canonicalFile
            // Canonical form collapses "..", "." and symbolic links, so the check below compares
            // real locations.
            val target = File(base, entryName).canonicalFile

            // Entries such as "../x" or absolute names resolve outside the base folder and are
            // rejected. The separator suffix stops a sibling like "/a/temp2" from passing for base
            // "/a/temp".
            if (target != base && !target.path.startsWith(base.path + File.separator)) {

                throw IOException("Archive entry outside of target folder: $entryName")
            }

            return target.path
        }

        fun extractBackupArchive(activity: BackupActivity, zipFile: File): Triple<Boolean, File?, String?> {

            // initialize extracted file list
            val list = ArrayList<File>()

            var fileInputStream: FileInputStream? = null
            var bufferedInputStream: BufferedInputStream? = null
            var zip: ZipInputStream? = null

            // unzip backup operation
            val result = try {

                fileInputStream = FileInputStream(zipFile)
                bufferedInputStream = BufferedInputStream(fileInputStream)
                zip = ZipInputStream(BufferedInputStream(bufferedInputStream))

                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)

                var zipEntry: ZipEntry? = zip.nextEntry

                while (zipEntry != null) {

                    val zipEntryName = zipEntry.name

                    if (zipEntry.isDirectory) {

                        val newDir = File(resolveEntryPath(zipFile.parent, zipEntryName))
                        newDir.mkdirs()

                        // move to the next entry
                        zipEntry = zip.nextEntry

                        continue
                    }

                    val unzippedFilePath = resolveEntryPath(zipFile.parent, zipEntryName)
                    // An entry whose parent folder was not created earlier makes this throw; the
                    // failure is caught below. An existing file with the same name is overwritten.
                    val fileOutputStream = FileOutputStream(unzippedFilePath)
                    try {
                        var length: Int = zip.read(buffer)

                        while (length != -1) {

                            fileOutputStream.write(buffer, 0, length)
                            length = zip.read(buffer)
                        }
                    } finally {
                        fileOutputStream.close()
                    }
                    zip.closeEntry()

                    val unzippedFile = File(unzippedFilePath)

                    // add unzipped files to list
                    list.add(unzippedFile)

                    // move to the next entry
                    zipEntry = zip.nextEntry
                }

                // On success the list may be empty; the ownership check below then fails on the
                // missing info.json.
                Triple(true, list, null)
            } catch (exc: Exception) {

                Triple(false, null, exc.message)
            } finally {

                fileInputStream?.close()
                bufferedInputStream?.close()
                zip?.close()
            }

            // archive not unzipped
            if (!result.first) {

                return Triple(false, null, result.third)
            }

            // ensure files were unzipped
            val files = result.second ?: return Triple(false, null, activity.getString(R.string.device_not_backup_error))

            // validate backup owner
            return try {

                // ensure backup file belongs to the host activity
                val backupInfo = files.first { it.name == "info.json" }
                val owner = activity.isBackupOwnedByThisApp(backupInfo)

                if (owner) {

                    // ownership match
                    val dbFile = files.first { it.extension == "db" }
                    Triple(true, dbFile, null)
                } else {

                    // backup file does not belong to user
                    Triple(false, null, activity.getString(R.string.device_not_registered))
                }
            } catch (exc: Exception) {

                Triple(false, null, exc.message)
            }
        }
    }
}
