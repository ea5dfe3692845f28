/*
 * Holds SQL joining each EmployeeSkill row to its employee row and Skill row.
 */
package com.solbetor.hcssmobile.provider;

public interface EmployeeSkillQueries {
    String employeeSkillJoinQuery = "EmployeeSkill INNER JOIN employee ON employeeID = " +
            "employee." +
            "_id" +
            " INNER JOIN Skill ON Skill.ID = EmployeeSkill.skillID";
}
