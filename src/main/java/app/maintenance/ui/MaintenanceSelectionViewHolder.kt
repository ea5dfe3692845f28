/*
 * Holds one row of the maintenance selection list: two text lines and a menu button taken from the
 * binding, plus the request the row shows. The row itself and the menu button each get a click
 * listener built with this holder and a distinct action number, 1 and 2.
 */
package app.maintenance.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.FilterToggleClickListener
import app.listeners3.MultiActionClickListener2
import app.ui.binding.LinearImageButtonBinding
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import app.model3.MaintenanceRequest

class MaintenanceSelectionViewHolder(
    binding: LinearImageButtonBinding,
    @JvmField
    val context: MaintenanceSelectionActivity
) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    val nameView: TextView

    val subtitleView: TextView
    val menuButton: AppCompatImageButton
    @JvmField
    var job: MaintenanceRequest? = null
    /** The transmission summary this row follows; its observers are removed when the row is rebound. */
    var summaryData: LiveData<*>? = null

    init {
        nameView = binding.firstText
        subtitleView = binding.secondText
        menuButton = binding.imageButton

        binding.getRoot().setOnClickListener(MultiActionClickListener2(this, 1))
        menuButton.setOnClickListener(FilterToggleClickListener(this, 2))
    }
}
