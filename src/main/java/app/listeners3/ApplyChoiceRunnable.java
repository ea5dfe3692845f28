package app.listeners3;

import android.content.ContentValues;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.material.provider.MaterialContract;

/**
 * The "yes" of the change-date material prompt: the unsent material entries the prompt found
 * (key is their where clause, choices its arguments) move to the pending change's new date, and
 * the pending change is cleared, as the prompt's "no" clears it.
 */
public final class ApplyChoiceRunnable implements Runnable {
    public final CyroLiaActivity activity;
    public final String key;
    public final String[] choices;

    public ApplyChoiceRunnable(CyroLiaActivity cyroLiaActivity, String str, String[] strArr) {
        this.activity = cyroLiaActivity;
        this.key = str;
        this.choices = strArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CyroLiaActivity activity = this.activity;
        ContentValues values = new ContentValues();
        values.put("date", activity.getChangeToDate().toString());
        activity.getResolver().update(MaterialContract.MaterialEntryContract.contentUri, values, this.key, this.choices);
        activity.setChangeFromDate(null);
        activity.setChangeToDate(null);
    }
}
