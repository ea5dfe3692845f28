/*
 * Runs data work in a Runnable, chosen by mode. Mode 0 asks the content resolver for material
 * entries of the activity's jobs on the current date with ready_to_send=0. If at least one row
 * exists, it posts a choice dialog to the main thread, passing the same selection. Any other mode
 * inserts a meeting holder's photo into the current account's database.
 */
package app.listeners3

import account.AccountUtils
import injection.DependencyInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.meetingdetail.MeetingPhotoViewHolder
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity

class BackgroundTask(
    val target: Any,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as CyroLiaActivity
                // timeCardData!! throws if the activity has no time card data loaded.
                val jobCostToMaterialsMap = activity.timeCardData!!
                val tcEntity = extractValue(activity.timeCardData) as TimeCard2
                val timeCardId = tcEntity.timeCardId()

                val jobIds = ArrayList(jobCostToMaterialsMap.getJobIds())
                // One placeholder per job id
                val whereClauseParam = "job_id IN (?"

                val builder = StringBuilder(whereClauseParam)
                val jobIdsSize = jobIds.size
                // The seed string already holds the first placeholder, so the loop starts at 1:
                // three job ids give "job_id IN (?,?,?) AND date=? AND ready_to_send=0".
                for (i in 1 until jobIdsSize) {
                    builder.append(",?")
                }
                builder.append(") AND date=? AND ready_to_send=0")
                val whereClause = builder.toString()

                // There is one slot per job id plus a final slot for the date, in the same order
                // as the placeholders: with three ids, indices 0 to 2 hold the ids and index 3
                // holds the date.
                val selectionArgs = arrayOfNulls<String>(jobIds.size + 1)
                val jobIdsSize2 = jobIds.size
                for (i in 0 until jobIdsSize2) {
                    val value = jobIds[i]
                    val stringValue = value.toString()
                    selectionArgs[i] = stringValue
                }
                selectionArgs[jobIds.size] = activity.currentDate.toString()

                val cursor = activity.resolver.query(
                    MaterialContract.MaterialEntryContract.contentUri,
                    arrayOf("_id"),
                    whereClause,
                    selectionArgs,
                    null
                )

                if (cursor != null) {
                    cursor.use {
                        // Only whether a row exists matters, and use closes the cursor either way;
                        // the dialog gets the same whereClause and selectionArgs that found the
                        // rows.
                        if (cursor.moveToFirst()) {
                            // Dialogs must be shown from the main thread, so the runnable is
                            // scheduled there instead of running here.
                            AndroidSchedulers.mainThread().scheduleDirect(
                                ShowChoiceDialogRunnable(activity, whereClause, selectionArgs)
                            )
                        }
                    }
                }
            }
            else -> {
                val holder = target as MeetingPhotoViewHolder
                val appContext = holder.context
                val dependencies = DependencyInjector.get(appContext)
                val dao = dependencies.databaseManager()
                val account = AccountUtils.getAccount(holder.context)
                val dataStore = dao.getDatabase(account)
                val appDao = dataStore.appDao()
                val photoEntity = holder.photo
                // photo!! throws if the holder has no photo; the row goes into the database of the
                // account resolved from the holder's context.
                appDao.insertPhoto(photoEntity!!)
            }
        }
    }
}
