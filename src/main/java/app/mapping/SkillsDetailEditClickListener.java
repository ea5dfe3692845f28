/*
 * Click handler for editing a skill. A record with an empty GUID gets an alert with a single
 * dismiss button instead. Otherwise the add/update screen opens for that employee, record and
 * skill, with isNewRecord false and the result reported back under request code 1.
 */
package app.mapping;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.model3.EmployeeSkill;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;
import com.solbetor.hcssmobile.safety.skills.SkillsDetail;

public final class SkillsDetailEditClickListener implements View.OnClickListener {
    public final SkillsDetail detail;
    public final EmployeeSkill employeeSkill;

    public SkillsDetailEditClickListener(SkillsDetail detail, EmployeeSkill employeeSkill) {
        this.detail = detail;
        this.employeeSkill = employeeSkill;
    }

    @Override
    public final void onClick(View view) {
        EmployeeSkill employeeSkill = this.employeeSkill;
        // The GUID is compared with equals, so it must not be null.
        boolean equals = employeeSkill.getGuid().equals("");
        SkillsDetail skillsDetail = this.detail;
        if (equals) {
            skillsDetail.getClass();
            // The null button listener lets the button simply close the alert.
            new AlertDialog.Builder(skillsDetail).setPositiveButton(skillsDetail.getString(2132018832), null).setMessage(2132018031).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("EmployeeId", skillsDetail.employeeId);
            intent.putExtra("EmployeeSkillId", employeeSkill.getId());
            intent.putExtra("SkillId", employeeSkill.getSkillId());
            intent.putExtra("isNewRecord", false);
            intent.setClass(skillsDetail.getApplicationContext(), SkillsAddUpdate.class);
            skillsDetail.startActivityForResult(intent, 1);
        }
    }
}
