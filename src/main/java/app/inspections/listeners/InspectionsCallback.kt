package app.inspections.listeners

import android.content.Context
import android.content.Intent
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import io.getstream.chat.android.ui.feature.search.SearchInputView

class InspectionsCallback(val activity: Any?, val value: Any?) :
    JobSelectionDialog.OnJobSelectedListener, y7.e_2<Any>, SearchInputView.b_2 {

    /**
     * Here activity must be an InspectionsActivity and value an Intent. The job is saved before
     * the add screen launches.
     */
    override fun onJobSelected(l: Long) {
        val activity = activity as InspectionsActivity?
        activity!!.preferencesManager.configStore.setJob(activity.account, l)
        activity.addInspectionLauncher.launch(value as Intent)
    }

    /**
     * Here activity must be a String and value a g8.e_2.a_2.
     */
    override fun e(w: y7.w_2): Any {
        val context = w.a(Context::class.java)
        val value = value as g8.e_2.a_2<Context>
        val option = value.a(context)
        return g8.a_2(activity as String, option)
    }
}
