package dialogs;

import com.solbetor.hcssmobile.dialogs.EquipmentDialog;

/**
 * Implementations fill the injected fields of the equipment picker dialog.
 */
public interface EquipmentComponent {
    void inject(EquipmentDialog dialog);
}
