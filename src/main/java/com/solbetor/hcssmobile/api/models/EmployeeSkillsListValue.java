/*
 * Wraps the list of employee skill records under one JSON key as an immutable value. The
 * constructor requires a non-null list. Equality, hashing and the text form all come from that one
 * list.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeSkillsListValue extends EmployeeSkillsWrapper.EmployeeSkillsList {

    /**
     * Rejects a null list, but an empty list is accepted. The list is stored without a copy.
     */
    public EmployeeSkillsListValue(List<EmployeeSkillsWrapper.EmployeeSkills> skillsList) {
        if (skillsList == null) {
            throw new NullPointerException("Null skillsList");
        }
        this.skillsList = skillsList;
    }

    public final List<EmployeeSkillsWrapper.EmployeeSkills> skillsList;
    @SerializedName("M_EmployeeSkill")
    @Override
    public final List<EmployeeSkillsWrapper.EmployeeSkills> getEmployeeSkill() {
        return skillsList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EmployeeSkillsList whose getEmployeeSkill() returns an equal list counts as equal.
        // List equality is element by element, in order.
        if (o instanceof EmployeeSkillsWrapper.EmployeeSkillsList) {
            EmployeeSkillsWrapper.EmployeeSkillsList that = (EmployeeSkillsWrapper.EmployeeSkillsList) o;
            return skillsList.equals(that.getEmployeeSkill());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: for an empty list, List.hashCode is 1, so h = 1 * 1000003 = 1000003, and
        // then 1000003 ^ 1 gives 1000002.
        int h = 1;
        h *= 1000003;
        h ^= skillsList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeSkillsList{"
                +"skillsList=" + skillsList
                +"}";
    }

}
