/*
 * Runs a database backup as one suspend call: it shows the progress bar on the main dispatcher,
 * closes the account database and archives its file, uploads the archive as multipart form data
 * and, on success, stores the returned restore code and today's date. Every failure path writes
 * text into the local result string and nothing else. The finally block always reopens the
 * database and then hands result to hideProgress, where an empty string means no toast.
 */
package app.injection2

import account.AccountUtils
import app.data.LocalDatabase
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import android.widget.Toast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// Archives the current account's database, uploads it and reports any error in a toast.
object BackupCoroutine {
   /**
    * The upload uses Retrofit's execute(), which blocks the calling thread, so only the progress
    * calls switch to mainDispatcher.
    */
   suspend fun backup(backupActivity: BackupActivity) {
      var result = ""
      try {
         try {
            withContext(backupActivity.mainDispatcher) { BackupCoroutine.showProgress(backupActivity) }
            val databaseManager =
               backupActivity.mManager
                  .getDatabase(AccountUtils.getAccount(backupActivity))
            // The path is read while the helper is still open, and the database stays closed
            // during archiving until the finally block reopens it.
            val dbDir = databaseManager.openHelper.writableDatabase.path
            databaseManager.close()
            // With a null path nothing is archived or uploaded, result stays empty and no toast is
            // shown.
            if (dbDir != null) {
               val createBackupArchiveResult =
                  BackupActivity.createBackupArchive(
                     backupActivity,
                     File(dbDir),
                  )
               // The triple carries a success flag, the archive file and an error message; the
               // casts throw if the types differ, and the outer catch turns that into the message.
               if (createBackupArchiveResult.first as Boolean) {
                  val file = createBackupArchiveResult.second as File?
                  if (file != null) {
                     val file2 =
                        MultipartBody.Part.createFormData(
                           name = "userBackup",
                           filename = file.name,
                           body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        )
                     try {
                        val response =
                           backupActivity.mBackupsApi
                              .uploadBackup("ExampleMobileClient", file2)
                              .execute()
                        if (response.isSuccessful) {
                           val preferences =
                              backupActivity.mPreferencesManager
                                 .configStore
                           // The response body is saved as the restore code only on a successful
                           // HTTP status.
                           preferences.setLastRestoreCode(response.body())
                           preferences.setLastBackupDate(LocalDate())
                        } else {
                           result = backupActivity.getString(R.string.backup_error_upload)
                        }
                     } catch (e: Exception) {
                        // This inner catch keeps file.delete below running when the upload itself
                        // throws.
                        val message = e.message ?: backupActivity.getString(R.string.backup_error_upload)
                        if (message != null) {
                           result = message
                        }
                     }
                     // The archive is deleted after both successful and failed uploads.
                     file.delete()
                  }
               } else {
                  val str = createBackupArchiveResult.third as String?
                  if (str != null) {
                     result = str
                  }
               }
            }
         } catch (e2: Exception) {
            // toString is the fallback so an exception without a message still yields a non-empty
            // result and a toast.
            val message2 = e2.message ?: e2.toString()
            if (message2 != null) {
               result = message2
            }
         }
      } finally {
         // Runs on success, failure and cancellation alike, so the account database is reset and
         // reopened whatever happened above.
         backupActivity.mManager
            .resetDatabase(AccountUtils.getAccount(backupActivity))
         LocalDatabase.openDatabase(backupActivity)
         withContext(backupActivity.mainDispatcher) { BackupCoroutine.hideProgress(backupActivity, result) }
      }
   }

   fun hideProgress(backupActivity: BackupActivity, result: String) {
      backupActivity.mBinding.progressBar.visibility = 8
      // An empty result means no message was collected, so only the bar is changed.
      if (result.isEmpty()) {
         return
      }
      Toast.makeText(backupActivity, result, 1).show()
   }

   fun showProgress(backupActivity: BackupActivity) {
      backupActivity.mBinding.progressBar.visibility = 0
   }
}
