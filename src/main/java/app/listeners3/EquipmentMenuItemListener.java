package app.listeners3;

import android.view.MenuItem;
import android.widget.PopupMenu;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.timecard.TimeCardResource;
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

/**
 * Applies the popup choice for one equipment row through a posted PayClassUpdateTask.
 */
public final class EquipmentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final EquipmentDialog.EquipmentViewHolder owner;

    public EquipmentMenuItemListener(EquipmentDialog.EquipmentViewHolder equipmentViewHolder) {
        this.owner = equipmentViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EquipmentDialog.EquipmentViewHolder equipmentViewHolder = this.owner;
        int itemId = menuItem.getItemId();
        // Item 0 stands for no selection; the others map to list positions shifted by one
        TimeCardResource timeCardResource = itemId == 0 ? null : (TimeCardResource) equipmentViewHolder.employees.get(itemId - 1);
        // The update is posted to the IO scheduler instead of running in the click callback. The click is
        // always reported as consumed.
        Schedulers.io().scheduleDirect(new PayClassUpdateTask(0, equipmentViewHolder, timeCardResource));
        return true;
    }
}
