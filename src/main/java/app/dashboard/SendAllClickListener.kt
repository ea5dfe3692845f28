package app.dashboard

import android.content.DialogInterface
import app.parcel2.ColorUtils
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import lifecycle.ViewModelScopes

class SendAllClickListener(
  private val clickListener: SendAllDialog
) : DialogInterface.OnClickListener {
  /**
   * Starts sendAll in the view model's scope.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    clickListener.run {
      viewModel.run { ColorUtils.launch(ViewModelScopes.viewModelScope(this)) { sendAll() } }
      // Passes 0 when sendAllError holds null.
      listener.onItemClicked(viewModel.sendAllError.value ?: 0)
    }
  }
}
