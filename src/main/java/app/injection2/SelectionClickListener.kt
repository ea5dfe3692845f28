/*
 * Turns a view click into one of five behaviors picked by action, casting target to the type each
 * behavior needs. Action 0 restores the backup named by the activity's input text, 1 saves the
 * clicked radio button, 2 clears a signature view, 3 runs the attachments callback if one is set,
 * and any other value starts a diary phrase refresh.
 */
package app.injection2

import android.view.View
import android.widget.RadioButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.views.SignatureView
import com.solbetor.hcssmobile.diary.DiaryPhraseDialog
import com.solbetor.hcssmobile.forms.detail.SignatureDialog
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerLeadingContent
import app.listeners3.RadioEntryViewHolder

class SelectionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as BackupActivity).mBinding.inputField.text.toString().let {
                    (target as BackupActivity).restoreBackup(it)
                }
            }
            1 -> {
                // Here the clicked view is the data: v is cast directly, so a null or
                // non-RadioButton view throws.
                val button = v as RadioButton
                (target as RadioEntryViewHolder).saveChoice(button)
            }
            // binding must be set before this click, since !! throws otherwise.
            2 -> {
                ((target as SignatureDialog).binding!!.signatureView as SignatureView).clear()
            }
            3 -> {
                (target as DefaultMessageComposerLeadingContent).attachmentsButtonClickListener?.invoke()
            }
            else -> {
                // The spinner is switched on before onRefresh, so it is already showing while the
                // reload runs.
                val dialog = target as DiaryPhraseDialog
                (dialog.binding.thirdView as SwipeRefreshLayout).isRefreshing = true
                dialog.onRefresh()
            }
        }
    }
}
