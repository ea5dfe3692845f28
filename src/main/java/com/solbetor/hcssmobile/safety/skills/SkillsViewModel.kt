/*
 * Loads the current business unit's employee skills once at construction, turns each joined row
 * into an EmployeeSkillItem and stores a sorted copy in filteredItems. allItems keeps the load
 * order, while orderBy and filteredItems can change so that the screen can pick an order and store
 * the result of sortItems.
 */
package com.solbetor.hcssmobile.safety.skills

import android.content.Context
import com.solbetor.hcssmobile.safety.skills.SkillsAdapter.SortOrder
import app.dao.EntityDao
import app.dao.SafetyDao
import items.EmployeeSkillItem
import items.SkillItem
import app.data.AccountStoreProvider

class SkillsViewModel(
    context: Context, repository: SafetyDao, settings: EntityDao, preferencesManager: AccountStoreProvider
) {
    val allItems: List<EmployeeSkillItem>
    val repository: SafetyDao
    val settings: EntityDao
    var orderBy = SortOrder.BY_EMPLOYEE
    var filteredItems: List<EmployeeSkillItem>

    init {
        this.repository = repository
        this.settings = settings
        val items = repository.getEmployeeSkills(preferencesManager.getConfigStore().getCurrentBusinessUnitFor(context))

        allItems = items.map { join ->
            val employeeSkill: EmployeeSkillItem = EmployeeSkillItem.build(join.id)

            employeeSkill.employee = join.employee

            val skill = join.skill
            // A row without a skill gets an empty SkillItem, so skillItem is never null when
            // sorting or searching.
            employeeSkill.skillItem = if (skill == null) {
                SkillItem()
            } else {
                SkillItem(
                    skill.id,
                    skill.hasExpiration,
                    skill.expirationAlertThreshold.toInt(),
                    skill.description,
                    skill.name,
                )
            }

            employeeSkill
        }
        filteredItems = sortItems()
    }

    /**
     * compareBy puts null employee codes first and uses the second key to break ties. For example,
     * BY_EMPLOYEE with items (A, Y), (B, X) and (A, X) yields (A, X), (A, Y), (B, X).
     */
    fun sortItems(): List<EmployeeSkillItem> {
        return when (orderBy) {
            SortOrder.BY_EMPLOYEE -> allItems.sortedWith(
                compareBy<EmployeeSkillItem>({ it.employee?.code }, { it.skillItem.name })
            )
            else -> allItems.sortedWith(
                compareBy<EmployeeSkillItem>({ it.skillItem.name }, { it.employee?.code })
            )
        }
    }
}
