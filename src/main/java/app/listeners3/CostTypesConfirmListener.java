/*
 * Handles confirmation of the cost-type dialog by joining the hdm values of every checked cost
 * type into one comma-separated string. An empty result shows a toast and saves nothing. Otherwise
 * the string is stored under cost_types in preferences and a SETTING_COST_TYPE event is posted.
 */
package app.listeners3;

import android.content.DialogInterface;
import android.widget.Toast;

import events.SettingEvent;
import app.injection2.AppPreferences;
import com.solbetor.hcssmobile.ixnotia.CostTypesDialog;

public final class CostTypesConfirmListener implements DialogInterface.OnClickListener {
    public final CostTypesDialog dialog;

    public CostTypesConfirmListener(CostTypesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuilder sb = new StringBuilder();
        CostTypesDialog d = this.dialog;
        for (CostTypesDialog.CostTypeAdapter.CostType type : d.checkState.selections.keySet()) {
            if (d.checkState.selections.get(type).booleanValue()) {
                // A comma goes before every value except the first, so checked values A and B give
                // "A,B"; their order follows the map's key-set iteration.
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(type.getHdmValue());
            }
        }
        if (sb.length() == 0) {
            Toast.makeText(d.requireContext(), 2132018730, 0).show();
        } else {
            AppPreferences appPreferences = d.settingsProvider.get();
            String value = sb.toString();
            appPreferences.prefs.edit().putString("cost_types", value).apply();
            appPreferences.eventBus.post(SettingEvent.SETTING_COST_TYPE);
        }
    }
}
