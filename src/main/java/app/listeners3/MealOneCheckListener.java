/*
 * Checkbox handler that stores whether the first meal was worked through for the schedule
 * fragment's selected time card entry, by queuing an asynchronous update of that entry's row in
 * the time card resource table.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.widget.CompoundButton;

import app.timecard.TimeCardResource;
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class MealOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleFragment fragment;

    public MealOneCheckListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ScheduleFragment scheduleFragment = this.fragment;
        TimeCardResource selectedEntry = scheduleFragment.getSelectedEntry();
        // The write is skipped when the fragment has no context, nothing is selected, or the box
        // already matches the stored flag, so checking to the stored value writes nothing.
        if (scheduleFragment.getContext() != null && selectedEntry != null && z != selectedEntry.isMealOneWorkedThrough()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("meal_one_worked_through", Boolean.valueOf(z));
            // The row is addressed by appending the entry's position to the resource URI, with
            // token 1, a null cookie and no selection clause.
            scheduleFragment.queryHandler.startUpdate(1, null, ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, selectedEntry.getPosition()), contentValues, null, null);
        }
    }
}
