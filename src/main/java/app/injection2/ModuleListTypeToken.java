package app.injection2;

import java.util.LinkedHashSet;

import app.dashboard.DashboardModule;

/**
 * Fixes the generic type LinkedHashSet<DashboardModule> used by AppPreferences.getModuleList.
 */
class ModuleListTypeToken extends TypeToken<LinkedHashSet<DashboardModule>> {
    public ModuleListTypeToken() {}
}
