/*
 * Splits an already sorted list of employee skills into groups for an expandable list. group()
 * cuts items into runs that share a key, and the key depends on sortOrder. The group and child
 * views read those runs. groups is rebuilt only at construction and in notifyDataSetChanged, so
 * after replacing items or sortOrder the caller must call notifyDataSetChanged before the list
 * redraws. A group row shows its key, and its child rows show the other side of each
 * employee-skill pair.
 */
package com.solbetor.hcssmobile.safety.skills

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import items.EmployeeSkillItem

/**
 * Skills grouped by employee (BY_EMPLOYEE) or by skill (BY_SKILL). items must already be sorted
 * in that order; a group holds each run of items with the same key.
 */
class SkillsAdapter(
    val context: Context,
    var items: List<EmployeeSkillItem>,
    var sortOrder: SortOrder,
) : BaseExpandableListAdapter() {

    enum class SortOrder { BY_EMPLOYEE, BY_SKILL }

    /**
     * group() reads items and sortOrder, which the constructor has already set when this
     * initialiser runs.
     */
    var groups: List<List<EmployeeSkillItem>> = group()

    /**
     * In BY_EMPLOYEE an item with no employee gets a null key. Neighbouring items like that share
     * one group, and that group's header shows an empty string.
     */
    private fun key(item: EmployeeSkillItem): String? = when (sortOrder) {
        SortOrder.BY_EMPLOYEE -> item.employee?.let { it.code + " - " + it.description }
        SortOrder.BY_SKILL -> item.skillItem.name
    }

    /**
     * Only neighbouring items are compared, so the order of items decides the groups. Keys A, A,
     * B, A give three groups [A, A], [B], [A], not two. An empty items list gives no groups.
     */
    private fun group(): List<List<EmployeeSkillItem>> {
        val result = ArrayList<ArrayList<EmployeeSkillItem>>()
        for (item in items) {
            if (result.isEmpty() || key(result.last()[0]) != key(item)) {
                result.add(ArrayList())
            }
            result.last().add(item)
        }
        return result
    }

    override fun notifyDataSetChanged() {
        groups = group()
        super.notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].size

    override fun getGroup(groupPosition: Int): List<EmployeeSkillItem> = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): EmployeeSkillItem =
        groups[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are positions and hasStableIds is false, so child ids repeat across groups: the first
     * child of every group is 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = key(groups[groupPosition][0]) ?: ""
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
        parent: ViewGroup
    ): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = getChild(groupPosition, childPosition)
        val title = view.findViewById<TextView>(android.R.id.text1)
        val subtitle = view.findViewById<TextView>(android.R.id.text2)
        // In BY_EMPLOYEE the header already names the employee, so the child shows the skill;
        // BY_SKILL is the reverse. An item with no employee there gets null text, so both lines
        // show empty.
        if (sortOrder == SortOrder.BY_EMPLOYEE) {
            title.text = item.skillItem.name
            subtitle.text = item.skillItem.description
        } else {
            title.text = item.employee?.code
            subtitle.text = item.employee?.description
        }
        return view
    }
}
