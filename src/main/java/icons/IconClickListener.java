package icons;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

/**
 * The state icon of an equipment row (added or not): a tap puts the equipment on the time card or
 * takes it off, as a tap on the row does. The view holder passes kind 1, its only use.
 */
public final class IconClickListener implements View.OnClickListener {
    public final EquipmentDialog.EquipmentViewHolder holder;
    public final int kind;

    public IconClickListener(EquipmentDialog.EquipmentViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.toggleResource();
    }
}
