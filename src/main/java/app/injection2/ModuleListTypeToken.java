/*
 * TypeToken subclass that keeps LinkedHashSet<DashboardModule> available to Gson at runtime.
 */
package app.injection2;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;

import modules.DashboardModule;

class ModuleListTypeToken extends TypeToken<LinkedHashSet<DashboardModule>> {
    public ModuleListTypeToken() {}
}
