/*
 * Wraps PackageManager lookups on a stored Context. Both lookup methods take the flags before the
 * package name, the reverse of PackageManager's own argument order, and throw
 * NameNotFoundException for an unknown package. isInstantApp2 reports whether the calling app is
 * an instant app. For calls from its own uid it asks InstantAppChecker; otherwise it first
 * resolves the binder caller's uid to a package name.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageInfoHelper {
   public final Context context;

   public PackageInfoHelper(Context context) {
      this.context = context;
   }

   @ResultIgnorabilityUnspecified
   public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
      ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(packageName, flags);
      return appInfo;
   }

   @ResultIgnorabilityUnspecified
   public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
      PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, flags);
      return packageInfo;
   }

   public boolean isInstantApp2() {
      boolean instantApp = false;
      // Outside an incoming binder call, Binder.getCallingUid() returns this process's uid, so
      // direct local calls take this branch.
      if (Binder.getCallingUid() == android.os.Process.myUid()) {
         instantApp = InstantAppChecker.isInstantApp(this.context);
      } else {
         String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
         // If the uid cannot be resolved to a name, the result stays false.
         if (nameForUid != null) {
            instantApp = this.context.getPackageManager().isInstantApp(nameForUid);
         }
      }

      return instantApp;
   }
}
