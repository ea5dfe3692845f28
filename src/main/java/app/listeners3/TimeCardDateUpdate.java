/*
 * Applies a pending date to the material entries matched by the stored selection and arguments. It
 * then clears the activity's pendingUpdate and pendingDate fields.
 */
package app.listeners3;

import android.content.ContentValues;

import com.solbetor.hcssmobile.material.provider.MaterialContract;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

public final class TimeCardDateUpdate implements Runnable {
    public final String selection;
    public final String[] selectionArgs;
    public final CyroLiaActivity activity;

    public TimeCardDateUpdate(CyroLiaActivity activity, String selection, String[] selectionArgs) {
        this.activity = activity;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public void run() {
        CyroLiaActivity activity = this.activity;
        ContentValues values = new ContentValues();
        // pendingDate must be set before run(), and its toString() form is what is stored in the
        // date column. Because run() clears it, a second run needs a new date set first.
        values.put("date", activity.pendingDate.toString());

        activity.contentResolver.update(MaterialContract.MaterialEntryContract.contentUri, values, this.selection, this.selectionArgs);
        activity.pendingUpdate = null;
        activity.pendingDate = null;
    }
}
