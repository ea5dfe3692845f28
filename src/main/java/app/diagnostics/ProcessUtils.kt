/*
 * Builds process descriptions for crash reports from the Android activity manager: every running
 * process sharing the app's UID, and the current process, with a fallback record when the current
 * one is not listed.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.diagnostics.report.CrashReport
import app.diagnostics.report.ProcessDetailsValue

object ProcessUtils {
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessDetailsValue =
        ProcessDetailsValue.Builder().apply {
            setProcessName(processName)
            setPid(pid)
            setImportance(importance)
            setDefaultProcess(false)
        }.build()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun Context.getSameUidProcesses(): ArrayList<ProcessDetailsValue> {
        val myUid = applicationInfo.uid
        val currentProcessName = applicationInfo.processName
        // A missing activity manager or a null process list yields an empty result.
        val processes = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
        return processes.orEmpty().filterNotNull().filter { it.uid == myUid }.mapTo(ArrayList()) {
            ProcessDetailsValue.Builder().apply {
                setProcessName(it.processName)
                setPid(it.pid)
                setImportance(it.importance)
                // Only a process whose name matches the application's process name is marked as
                // the default.
                setDefaultProcess(it.processName == currentProcessName)
            }.build()
        }
    }

    @Suppress("DEPRECATION")
    fun Context.getCurrentProcess(): CrashReport.Session.Event.Application.ProcessDetails {
        val myPid = Process.myPid()
        // If the current pid is not listed, a record is built from the platform's own process
        // name, or an empty name, with importance 0.
        return getSameUidProcesses().find { it.pid == myPid } ?: createProcessInfo(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                else -> Application.getProcessName() ?: ""
            }, myPid
        )
    }
}
