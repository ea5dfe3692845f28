/*
 * Catalogue of the app's feature tiles. Each constant ties together a label string, an icon
 * drawable, the activity opened on tablet, the activity opened on phone and a module name string.
 * The getters return these fields unchanged; picking the tablet or phone target is left to the
 * caller. Module names are all distinct, while labels, icons and targets repeat, so the module
 * name is the only field that tells every constant apart.
 */
package app.dashboard;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.analysis.JobAnalysisActivity;
import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity;
import com.solbetor.hcssmobile.incidents.IncidentActivity;
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;
import com.solbetor.hcssmobile.material.MaterialActivity;
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity;
import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.photo.PhotoActivity;
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity;
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;
import com.solbetor.hcssmobile.safety.skills.SkillsMain;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

public enum FeatureModule {
    DIARY(R.string.menu_diary, R.drawable.ic_diary, DiaryActivity.class, DiaryActivity.class, "diary"),
    PHOTO(R.string.menu_photo, R.drawable.ic_photo, PhotoActivity.class, PhotoActivity.class, "photo"),
    /**
     * TIME_CARD and MULTI_JOB_TIME_CARD share their label, icon and both targets and differ only
     * in module name; IXNOTIA also opens CyroLiaActivity, but with its own label and icon.
     */
    TIME_CARD(R.string.menu_timecard, R.drawable.ic_timecard, CyroLiaActivity.class, CyroLiaActivity.class, "timecard"),
    MULTI_JOB_TIME_CARD(R.string.menu_timecard, R.drawable.ic_timecard, CyroLiaActivity.class, CyroLiaActivity.class, "multijobtimecard"),
    IXNOTIA(R.string.menu_timecard_one, R.drawable.ic_timecard_one, CyroLiaActivity.class, CyroLiaActivity.class, "cyrolia"),
    MATERIAL(R.string.menu_material, R.drawable.ic_material, MaterialActivity.class, MaterialActivity.class, "materials"),
    JOB_ANALYSIS(R.string.menu_job_analysis, R.drawable.ic_job_analysis, JobAnalysisActivity.class, JobAnalysisActivity.class, "productionanalysis"),
    SKILL(R.string.menu_skills, R.drawable.ic_skill_cards, SkillsMain.class, SkillsMain.class, "skills"),
    MEETING(R.string.menu_meeting, R.drawable.ic_meeting, MeetingSelectionActivity.class, MeetingSelectionActivity.class, "safetymeeting"),
    /**
     * MEETING_FULL repeats MEETING except for its module name, as INSPECTION_FULL does for
     * INSPECTION below.
     */
    MEETING_FULL(R.string.menu_meeting, R.drawable.ic_meeting, MeetingSelectionActivity.class, MeetingSelectionActivity.class, "safetymeetingfull"),
    INSPECTION(R.string.menu_inspections, R.drawable.ic_inspections, InspectionsActivity.class, InspectionsActivity.class, "safetyinspections"),
    INSPECTION_FULL(R.string.menu_inspections, R.drawable.ic_inspections, InspectionsActivity.class, InspectionsActivity.class, "safetyinspectionsfull"),
    NEAR_MISS(R.string.menu_near_miss, R.drawable.ic_near_miss, NearMissActivity.class, NearMissActivity.class, "nearmisses"),
    /**
     * INCIDENT is the only constant whose phone target is null, so getPhoneTarget on it returns
     * null rather than an activity class.
     */
    INCIDENT(R.string.menu_incident, R.drawable.ic_incident, IncidentActivity.class, null, "incidents"),
    FILL_IN_FORMS(R.string.menu_fill_in_forms, R.drawable.ic_fill_in_forms, FormSelectionActivity.class, FormSelectionActivity.class, "fillinformsmobile"),
    MAINTENANCE_REQUEST(R.string.menu_maintenance_request, R.drawable.ic_maintenance_request, MaintenanceSelectionActivity.class, MaintenanceSelectionActivity.class, "maintenancerequest"),
    JHA_JSA_AHA(R.string.menu_jha_jsa_aha, R.drawable.ic_jha_jsa_aha, JhaSelectionActivity.class, JhaSelectionActivity.class, "jhajsaaha"),
    SAFETY_OBSERVATION(R.string.menu_safety_observation, R.drawable.ic_observation, ObservationActivity.class, ObservationActivity.class, "safetyobservations"),
    NEW_DASHBOARD(R.string.label_dashboard, R.drawable.ic_home_tile, DashboardActivity.class, DashboardActivity.class, "dashboard");

    public final int nameRes;
    public final int iconRes;
    public final Class tabletTarget;
    public final Class phoneTarget;
    public final String hdmModuleName;

    /**
     * Arguments take the tablet target before the phone target, the opposite of the getter order
     * below, so swapping them here would send each device type to the other's screen.
     */
    FeatureModule(int nameRes, int iconRes, Class tabletTarget, Class phoneTarget, String hdmModuleName) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.tabletTarget = tabletTarget;
        this.phoneTarget = phoneTarget;
        this.hdmModuleName = hdmModuleName;
    }

    public int getName() {
        return nameRes;
    }

    public int getIcon() {
        return iconRes;
    }

    public Class getPhoneTarget() {
        return phoneTarget;
    }

    public Class getTabletTarget() {
        return tabletTarget;
    }

    /**
     * Returns a lowercase key such as safetymeetingfull, which is unique among the 19 constants.
     */
    public String getHDMModuleName() {
        return hdmModuleName;
    }
}
