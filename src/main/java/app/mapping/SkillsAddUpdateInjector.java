package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;

public interface SkillsAddUpdateInjector {
    /**
     * Implemented by the object from generatedComponent(), which the base activity casts to this type.
     */
    void injectSkillsAddUpdate(SkillsAddUpdate skillsAddUpdate);
}
