/*
 * Joins three callback interfaces in one class: an exception handler that logs a settings fetch
 * error, a component factory that delegates to FirebaseSessionsRegistrar.c, and a task completion
 * hook that passes the task to k_2.c.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import sdk.pendo.io.g9.k_2;

import com.google.android.gms.tasks.Task;

import y7.w_2;

public final class SettingsListener implements u6.f_2, y7.e_2, u6.e_2 {

    @Override
    public void c(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    /**
     * The four statements run in argument order, one execSQL each; if one throws, the earlier ones
     * have already run and the later ones are skipped.
     */
    public static void executeAll(SQLiteDatabase db, String sql1, String sql2, String sql3, String sql4) {
        db.execSQL(sql1);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
    }

    @Override
    public Object e(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.c(componentContainer);
    }

    @Override
    public void onComplete(Task task) {
        k_2.c(task);
    }
}
