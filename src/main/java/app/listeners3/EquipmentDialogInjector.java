/*
 * Entry point that injects an EquipmentDialog's dependencies.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

public interface EquipmentDialogInjector {

    void injectEquipmentDialog(EquipmentDialog equipmentDialog);
}
