/*
 * Shows every Setting as one row of a RecyclerView built in code, in the order the enum declares
 * them. Each row's tap goes through DispatchingClickListener with that row's Item.
 * SettingsListener turns onItemClick into onSettingSelected, so the host only has to handle a
 * Setting. Adding an enum constant with its title adds a row with no other change here.
 */
package com.solbetor.hcssmobile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transmission.DispatchingClickListener
import app.ui.binding.ListItemBinding
import com.solbetor.hcssmobile.R

/**
 * The settings list. A tap on a row goes to the host activity, which must implement
 * [SettingsListener] (and so [OnItemClickListener]).
 */
class SettingsFragment : Fragment() {

    /**
     * Declaration order is the on-screen order, and title is the string resource shown on the row.
     */
    enum class Setting(@StringRes val title: Int) {
        TEMPERATURE_UNIT(R.string.temperature_unit),
        SORT_DISPLAY_JOBS(R.string.settings_sort_jobs_text),
        SELECT_BUSINESS_UNIT(R.string.settings_select_business_unit),
        HEAVY_JOB_EMPLOYEE_CODE(R.string.settings_heavy_job_employee_code),
        REFRESH_USER_MODULES(R.string.settings_refresh_user_modules),
        TRANSMISSION(R.string.transmission_history),
        BACKUP(R.string.settings_backup),
        MANAGE_ACCOUNT(R.string.settings_manage_account),
        CHANGE_PASSWORD(R.string.settings_change_password),
        RELEASE_NOTES(R.string.settings_release_notes),
        SUGGESTIONS(R.string.settings_suggestions),
        PRIVACY_POLICY(R.string.settings_privacy_policy),
        CALL_SUPPORT(R.string.settings_call_support),
        LOG_OUT(R.string.menu_logout)
    }

    /** One row of the list. */
    class Item(val setting: Setting)

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }

    interface SettingsListener : OnItemClickListener {
        fun onSettingSelected(setting: Setting)

        /**
         * The default forwards the row's setting, so an implementer overrides onSettingSelected
         * and can leave this method as it is.
         */
        override fun onItemClick(item: Item) = onSettingSelected(item.setting)
    }

    /**
     * Built once per fragment instance from entries, so the rows stay fixed for the fragment's
     * life.
     */
    private val items = Setting.entries.map { Item(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = SettingsAdapter()
        return recyclerView
    }

    inner class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

        inner class SettingViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
            SettingViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
            val item = items[position]
            // Icon and subtitle are hidden on every bind because only the title is used. The click
            // listener is also set again each time, so a recycled holder dispatches its new item
            // rather than the old one.
            holder.binding.icon.visibility = View.GONE
            holder.binding.subtitle.visibility = View.GONE
            holder.binding.title.setText(item.setting.title)
            holder.binding.root.setOnClickListener(DispatchingClickListener(0, this@SettingsFragment, item))
        }
    }
}
