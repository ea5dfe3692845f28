package app.inspections.listeners;

import app.equipment2.EquipmentQrCode;

import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;

import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * One object serves several callback interfaces. Each method casts target to the type it needs, so
 * a target of the wrong type fails with ClassCastException.
 */
public final class EquipmentSelectionHandler implements ActivityResultCallback, sdk.dalnolio.io.d6.j_2, ChannelListHeaderView.b_2 {
    public final Object target;

    public EquipmentSelectionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object qrcode) {
        EquipmentQrCode qrcodeCast = (EquipmentQrCode)qrcode;
        int flag = InspectionsActivity.serialVersionFlag;
        // A null scan result, or one without info or an equipment id, leaves the saved state
        // unchanged.
        if (qrcodeCast != null) {
            EquipmentQrCode.QrInfo info = qrcodeCast.info;
            String guid = info != null ? info.getEquipmentId() : null;
            if (guid != null) {
                ((InspectionsActivity)this.target).getViewModel().savedStateHandle.set("state_equipment_guid", guid);
            }
        }

    }

    @Override
    public boolean test(Object item) {
        return sdk.dalnolio.io.f9.j_2.j((Function1)this.target, item);
    }
}
