/*
 * Handles an activity result that is expected to be an EquipmentQrCode. It reads the equipment id
 * from the code's info and stores it in the InspectionsActivity view model's saved state under the
 * key state_equipment_guid.
 */
package app.inspections.listeners;

import app.equipment2.EquipmentQrCode;

import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the equipment QR scan result. target must be the InspectionsActivity, or the cast fails
 * with ClassCastException.
 */
public final class EquipmentSelectionHandler implements ActivityResultCallback {
    public final Object target;

    public EquipmentSelectionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object qrcode) {
        EquipmentQrCode qrcodeCast = (EquipmentQrCode)qrcode;
        int flag = InspectionsActivity.$stable;
        // A null result, missing info or a missing id leaves the saved state unchanged.
        if (qrcodeCast != null) {
            EquipmentQrCode.QrInfo info = qrcodeCast.getInfo();
            String guid = info != null ? info.getEquipmentId() : null;
            if (guid != null) {
                ((InspectionsActivity)this.target).getViewModel().savedStateHandle.set("state_equipment_guid", guid);
            }
        }

    }}
