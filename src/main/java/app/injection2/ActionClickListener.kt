/*
 * Turns a view click into one of five behaviors, chosen by the integer action given at
 * construction. The target is cast to the type that behavior expects. Action 0 starts a backup in
 * the background, 1 dismisses a tutorial dialog, 2 passes the tapped warning to a navigation
 * listener, 3 runs a composer header's dismiss callback, and any other value sets the observation
 * type on an activity. A target of the wrong type throws ClassCastException only when the view is
 * clicked.
 */
package app.injection2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.timecard.data.Flag
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.ixnotia.TimeCardTutorialDialog
import com.solbetor.hcssmobile.ixnotia.WarningsFragment
import com.solbetor.hcssmobile.ixnotia.view.WarningsRecyclerView
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerHeaderContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener class serves several screens; action and target must be paired by whoever
 * constructs it.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as BackupActivity
                // Filled in by the backup task while it runs.
                val backupName = Ref.ObjectRef<String>()
                backupName.element = ""
                // Runs in the activity's lifecycleScope on the IO dispatcher, so the task is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) { BackupCoroutine.backup(activity) }
            }
            1 -> {
                (target as TimeCardTutorialDialog).dismiss()
            }
            2 -> {
                val holder = target as WarningsRecyclerView.WarningsAdapter.WarningViewHolder
                val position = holder.bindingAdapterPosition
                val adapter = holder.bindingAdapter as WarningsRecyclerView.WarningsAdapter
                val warnings = adapter.warnings
                // Each lookup stops quietly on null: no warnings list, no flag at that position,
                // or no listener means the click does nothing.
                if (warnings != null) {
                    val flag: Flag<*>? = warnings[position]
                    if (flag != null) {
                        val listener = adapter.listener
                        if (listener != null) {
                            (listener as WarningsFragment).navigationListener?.onWarningSelected(flag)
                        }
                    }
                }
            }
            // The dismiss callback is optional; when it is null the safe call makes the click do
            // nothing.
            3 -> {
                (target as DefaultMessageComposerHeaderContent).dismissActionClickListener?.invoke()
            }
            else -> {
                (target as ObservationActivity).setObservationType(4)
            }
        }
    }
}
