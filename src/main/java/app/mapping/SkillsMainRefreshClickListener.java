/*
 * Dialog button handler that starts the background refresh service for employee skills, using the
 * skills main activity as the context, whichever button triggered it.
 */
package app.mapping;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.safety.skills.SkillsMain;
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService;

public final class SkillsMainRefreshClickListener implements DialogInterface.OnClickListener {
    public final SkillsMain activity;

    public SkillsMainRefreshClickListener(SkillsMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = SkillsMain.DEFAULT_VALUE;
        SkillsMain skillsMain = this.activity;
        // Fails fast with a NullPointerException if the activity is null.
        skillsMain.getClass();
        BackgroundRefreshService.start(skillsMain, BackgroundRefreshService.Type.EMPLOYEE_SKILLS);
    }
}
