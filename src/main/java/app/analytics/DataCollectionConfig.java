/*
 * Works out once, in the constructor, whether data collection is enabled. A value stored in this
 * suffix's SharedPreferences file wins. Otherwise a boolean from the app's manifest meta-data is
 * used, and if neither exists the result is true. The result and the given Settings2 are exposed
 * as final fields.
 */
package app.analytics;

import settings.Settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import contexts.AppContexts;

public final class DataCollectionConfig {
  public final boolean dataCollectionEnabled;
  public final Settings2 settings;

  public DataCollectionConfig(Context context, String prefsSuffix, Settings2 settings) {
    super();
    Context contextWithUpdatedBase = AppContexts.ContextResolver.resolve(context);
    // Mode 0 is Context.MODE_PRIVATE, and the file name ends with prefsSuffix, so each suffix
    // keeps its own stored flag.
    SharedPreferences sharedPreferences = contextWithUpdatedBase.getSharedPreferences("com.google.firebase.common.prefs:" + prefsSuffix, 0);
    this.settings = settings;
    boolean enabled = true;
    if(sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = contextWithUpdatedBase.getPackageManager();
        if(packageManager != null) {
          // Flag 0x80 is PackageManager.GET_META_DATA, which makes metaData available to read; a
          // NameNotFoundException leaves enabled at true.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(contextWithUpdatedBase.getPackageName(), 0x80);
          if(applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            // The containsKey check matters because getBoolean returns false for an absent key,
            // which would turn collection off.
            if(metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      }
      catch(PackageManager.NameNotFoundException ignored) {
      }
    }
    this.dataCollectionEnabled = enabled;
  }
}
