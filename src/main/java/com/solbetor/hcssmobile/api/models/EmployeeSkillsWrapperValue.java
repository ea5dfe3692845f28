/*
 * Holds the outermost level of the employee skills data: a required list of EmployeeSkillsList,
 * each of which holds a list of EmployeeSkills records. Equality, hashing and the text form all
 * come from that single list.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeSkillsWrapperValue extends EmployeeSkillsWrapper {

    /**
     * Null is rejected, but an empty list is allowed. The list reference is kept as passed.
     */
    public EmployeeSkillsWrapperValue(List<EmployeeSkillsList> skillsWrapper) {
        if (skillsWrapper == null) {
            throw new NullPointerException("Null skillsWrapper");
        }
        this.skillsWrapper = skillsWrapper;
    }

    public final List<EmployeeSkillsList> skillsWrapper;
    @SerializedName("M_EmployeeSkillList")
    @Override
    public final List<EmployeeSkillsList> getEmployeeSkillList() {
        return skillsWrapper;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmployeeSkillsWrapper) {
            EmployeeSkillsWrapper that = (EmployeeSkillsWrapper) o;
            // Equal to any EmployeeSkillsWrapper whose list is equal. That list's equality in turn
            // depends on the nested lists and skill records.
            return skillsWrapper.equals(that.getEmployeeSkillList());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= skillsWrapper.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeSkillsWrapper{"
                +"skillsWrapper=" + skillsWrapper
                +"}";
    }

}
