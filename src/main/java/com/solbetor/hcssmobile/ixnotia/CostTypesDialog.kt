/*
 * Fills a checkbox list from a CursorLoader query of the current business unit's active cost
 * types, sorted by code. When the cursor arrives, each row becomes a key in checkState.selections,
 * in cursor order, and is ticked if its code is in the stored "cost_types" setting. The adapter
 * draws its rows from that map, and each row holds the same map and its bound type. The OK
 * button's listener receives the dialog itself.
 */
package com.solbetor.hcssmobile.ixnotia

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection2.AppPreferences
import app.listeners3.CostTypeCheckListener
import app.listeners3.CostTypesConfirmListener
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import javax.inject.Provider

/**
 * Picks the cost types the analysis shows: the active cost types of the current business unit,
 * each ticked when its code is in the stored "cost_types" setting. OK stores the ticked codes
 * (CostTypesConfirmListener).
 */
class CostTypesDialog : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor> {

    @JvmField var settingsProvider: Provider<AppPreferences>? = null

    /** The listed cost types and whether each is ticked. */
    @JvmField val checkState = CostTypeAdapter()

    /**
     * Injecting before super.onAttach sets settingsProvider before onCreateDialog starts the
     * loader, whose onCreateLoader dereferences it with !!.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = checkState
        // initLoader with id 1 reuses an existing loader of that id and redelivers its cursor, so
        // recreating the dialog does not query again.
        LoaderManager.getInstance(this).initLoader(1, null, this)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cost_types_title)
            .setView(list)
            .setPositiveButton(android.R.string.ok, CostTypesConfirmListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The query binds the business unit id as a string, e.g. 42 becomes "42".
        val businessUnitId = settingsProvider!!.get().getCurrentBusinessUnitFor(requireContext())
        return CursorLoader(
            requireContext(),
            HdmContract.CostTypeColumns.uri,
            arrayOf("Code", "Description"),
            "BusinessUnitID=? AND Is_Active=1",
            arrayOf(businessUnitId.toString()),
            "Code ASC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // The stored setting is the comma-separated codes of the ticked types.
        val stored = settingsProvider!!.get().prefs.getString("cost_types", null)
        // A missing setting ticks nothing. split does not trim, so "A,B" gives {"A","B"} but "A,
        // B" gives {"A"," B"}.
        val checked = stored?.split(",")?.toSet() ?: emptySet()
        // Clearing first keeps types that are no longer returned out of the list.
        checkState.selections.clear()
        if (data != null) {
            // A redelivered cursor may already be read to its end. Rewinding before the row before
            // the first lets moveToNext visit every row.
            data.moveToPosition(-1)
            while (data.moveToNext()) {
                val type = CostTypeAdapter.CostType(data.getString(0), data.getString(1))
                // Rows equal in both code and description form one key, and the later row's tick
                // replaces the earlier one.
                checkState.selections[type] = checked.contains(type.hdmValue)
            }
        }
        checkState.notifyDataSetChanged()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        checkState.selections.clear()
        checkState.notifyDataSetChanged()
    }

    class CostTypeAdapter : RecyclerView.Adapter<CostTypeRow>() {
        /** Each listed cost type and whether it is ticked, in list order. */
        @JvmField val selections = LinkedHashMap<CostType, Boolean>()

        /** One cost type: its code as HeavyJob stores it, and its description. */
        data class CostType(val hdmValue: String, val description: String?)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostTypeRow {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tm_cost_code, parent, false)
            return CostTypeRow(view as CheckBox, selections)
        }

        override fun onBindViewHolder(holder: CostTypeRow, position: Int) {
            // The key's position comes from walking the map in insertion order, which is the
            // query's Code ASC order.
            val type = selections.keys.elementAt(position)
            holder.costType = type
            // Detaching the listener first stops the isChecked assignment below from firing the
            // listener left on a recycled row.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = if (type.description == null) type.hdmValue else type.hdmValue + " - " + type.description
            // A type missing from the map shows unticked.
            holder.checkBox.isChecked = selections[type] == true
            holder.checkBox.setOnCheckedChangeListener(CostTypeCheckListener(holder))
        }

        override fun getItemCount(): Int = selections.size
    }

    /**
     * The checkbox is the whole row view. The row holds the adapter's own selections map rather
     * than a separate one.
     */
    class CostTypeRow(
        val checkBox: CheckBox,
        @JvmField val selections: MutableMap<CostTypeAdapter.CostType, Boolean>
    ) : RecyclerView.ViewHolder(checkBox) {
        /** The cost type bound to this row. */
        @JvmField var costType: CostTypeAdapter.CostType? = null
    }
}
