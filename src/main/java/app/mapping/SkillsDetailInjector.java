package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsDetail;

public interface SkillsDetailInjector {
    /**
     * Implemented by the object from generatedComponent(), which the base activity casts to this type.
     */
    void injectSkillsDetail(SkillsDetail skillsDetail);
}
