/*
 * Opens a date picker for the skill's end date and sends the chosen date to the activity's
 * end-date listener.
 */
package app.mapping;

import android.app.DatePickerDialog;
import android.view.View;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;

import java.util.Calendar;
import java.util.TimeZone;

public final class SkillsAddUpdateEndDateListener implements View.OnClickListener {
    public final SkillsAddUpdate activity;

    public SkillsAddUpdateEndDateListener(SkillsAddUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = SkillsAddUpdate.DEFAULT_VALUE;
        SkillsAddUpdate skillsAddUpdate = this.activity;
        skillsAddUpdate.getClass();
        Calendar calendar = Calendar.getInstance();
        // Stored date is in seconds (UTC); preset the picker with it when set.
        if (skillsAddUpdate.getEmployeeSkill().getEndDate() != 0) {
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Widening to long before multiplying keeps large second counts from overflowing int;
            // e.g. 86400 becomes 86,400,000 ms, which in UTC is year 1970, month 0, day 2.
            calendar.setTimeInMillis(((long) skillsAddUpdate.getEmployeeSkill().getEndDate()) * 1000);
        }
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, as
        // DatePickerDialog expects.
        new DatePickerDialog(skillsAddUpdate, skillsAddUpdate.getEndDateListener(), calendar.get(1), calendar.get(2), calendar.get(5)).show();
    }
}
