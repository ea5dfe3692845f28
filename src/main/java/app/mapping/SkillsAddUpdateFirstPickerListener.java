/*
 * Click handler that hides the soft keyboard and then shows the activity's employee picker in its
 * fragment manager, tagged with the picker's own name.
 */
package app.mapping;

import android.view.View;

import app.injection2.NetworkUtils;

import com.solbetor.hcssmobile.fragments.GenericPicker;
import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;

public final class SkillsAddUpdateFirstPickerListener implements View.OnClickListener {
    public final SkillsAddUpdate activity;

    public SkillsAddUpdateFirstPickerListener(SkillsAddUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = SkillsAddUpdate.DEFAULT_VALUE;
        SkillsAddUpdate skillsAddUpdate = this.activity;
        skillsAddUpdate.getClass();
        // Hiding first keeps the keyboard from covering the picker.
        NetworkUtils.hideKeyboard(skillsAddUpdate);
        GenericPicker genericPicker = skillsAddUpdate.employeePicker;
        genericPicker.show(skillsAddUpdate.getSupportFragmentManager(), genericPicker.name);
    }

}
