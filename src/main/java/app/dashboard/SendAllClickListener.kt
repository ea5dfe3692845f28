/*
 * When the dialog button is pressed, launches sendAll in the view model's coroutine scope. It then
 * passes the listener the current sendAllError value, or 0 when that value is null.
 */
package app.dashboard

import android.content.DialogInterface
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SendAllClickListener(
  private val clickListener: SendAllDialog
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    clickListener.run {
      viewModel.run { viewModelScope.launch { sendAll() } }
      listener?.onItemClicked(viewModel.sendAllError.value ?: 0)
    }
  }
}
