/*
 * Lazily creates one shared PackageInfoHelper. Creation happens under INSTANCE's lock, so
 * concurrent first calls still create it only once.
 */
package app.packageinfo;

import android.content.Context;

public final class PackageInfoHelperSingleton {
   public static final PackageInfoHelperSingleton INSTANCE = new PackageInfoHelperSingleton();
   public PackageInfoHelper helper = null;

   public static PackageInfoHelper getHelper(Context context) {
      PackageInfoHelperSingleton singleton = INSTANCE;
      synchronized(singleton) {
         if (singleton.helper == null) {
            // Prefers the application context, so the shared helper does not keep the caller's
            // context. Later calls ignore their context argument.
            if (context.getApplicationContext() != null) {
               context = context.getApplicationContext();
            }

            singleton.helper = new PackageInfoHelper(context);
         }

         return singleton.helper;
      }
   }
}
