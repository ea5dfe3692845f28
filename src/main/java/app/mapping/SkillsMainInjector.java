package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsMain;

public interface SkillsMainInjector {
    /**
     * Implemented by the object from generatedComponent(), which the base activity casts to this type.
     */
    void injectSkillsMain(SkillsMain skillsMain);
}
