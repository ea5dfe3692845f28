/*
 * Click handler that opens the skill add/update screen for this detail screen's employee, marked
 * as coming from the employee screen, with the result returning to the detail activity.
 */
package app.mapping;

import android.content.Intent;
import android.view.View;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;
import com.solbetor.hcssmobile.safety.skills.SkillsDetail;

public final class SkillsDetailAddClickListener implements View.OnClickListener {
    public final SkillsDetail detail;

    public SkillsDetailAddClickListener(SkillsDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        SkillsDetail skillsDetail = this.detail;
        intent.putExtra("EmployeeId", skillsDetail.employeeId);
        intent.putExtra("isFromEmployeeScreen", true);
        intent.setClass(skillsDetail.getApplicationContext(), SkillsAddUpdate.class);
        // Request code 1 is the same one the edit listener uses.
        skillsDetail.startActivityForResult(intent, 1);
    }
}
