/*
 * Routes a toolbar menu click to the preset data mapped to the menu id. Listeners are first asked
 * through canSelect whether they claim the click. If none does, each listener gets onBeforeSelect.
 * The host then activates the item, or activates PresetData.NONE for a checkable item that is
 * already checked. Finally each listener gets onAfterSelect.
 */
package app.preset.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.annot.Analytics;
import app.annot.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;

import items.PresetData;

public final class ToolbarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final AbstractNonEmployeeHolder host;

    public ToolbarMenuItemClickListener(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // This can be null (it is checked below). In that case listeners still get both callbacks,
        // and the click is reported as unhandled.
        PresetData toolbarItem = host.toolbarItems.get(item.getItemId());

        ArrayList<AbstractNonEmployeeHolder.MenuItemListener> listeners = host.menuItemListeners;

        boolean canSelect = false;
        for (AbstractNonEmployeeHolder.MenuItemListener menuItemListener : listeners) {
            // After the first listener returns true, the remaining listeners are not asked,
            // because the !canSelect test short-circuits.
            if (!canSelect && !menuItemListener.canSelect(toolbarItem)) continue;
            canSelect = true;
        }

        // A listener that takes the selection handles the click itself
        if (canSelect) {
            return true;
        }

        for (AbstractNonEmployeeHolder.MenuItemListener menuItemListener : listeners) {
            menuItemListener.onBeforeSelect(toolbarItem, item);
        }

        boolean handled = false;
        if (toolbarItem != null && item.isEnabled()) {
            // Clicking an item that is already checked turns it off by activating PresetData.NONE
            // instead of the item.
            if (item.isCheckable() && item.isChecked()) {
                AbstractNonEmployeeHolder.activateItem(host, PresetData.NONE);
                if (!FileUtils.isTablet(host.context)) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("toggle_close", "toggle");
                    
                    Analytics analytics = Analytics.getInstance();
                    analytics.getClass();
                }
            } else {
                AbstractNonEmployeeHolder.activateItem(host, toolbarItem);

                HashMap<String, Object> props = new HashMap<>();
                props.put("select", toolbarItem.type.name());
                
                Analytics analytics = Analytics.getInstance();
                analytics.getClass();
            }

            // Only an enabled item with mapped preset data counts as handled. A disabled item
            // still triggers both listener passes but returns false.
            handled = true;
        }

        for (AbstractNonEmployeeHolder.MenuItemListener menuItemListener : listeners) {
            menuItemListener.onAfterSelect(item);
        }

        return handled;
    }
}
