package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.app.Dialog
import android.content.DialogInterface
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks3.DialogClickListener
import app.clicks3.MultiClickListener
import app.dao.EntityDao
import app.data.AccountStoreProvider
import app.listeners3.FilterConfirmListener
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import databinding.DialogTmFilterBinding

/**
 * Picks what the T&M report shows: which cost codes of the foreman's time card for the current
 * date, how labor is grouped, whether equipment is listed as a group and whether the report cost
 * code shows. OK hands the choices to the host (the report fragment or activity) as a
 * [TMDialogListener].
 */
class TMDialog : Hilt_TMDialog(), LoaderManager.LoaderCallbacks<Cursor> {

    @JvmField var sessionStore: AccountStoreProvider? = null
    @JvmField var settingsDao: EntityDao? = null
    @JvmField var account: Account? = null

    var binding: DialogTmFilterBinding? = null

    /** Ids, as text, of the ticked cost codes. */
    val selectedIds: MutableSet<String> = LinkedHashSet()

    /** The time card's cost codes, in their order on the card. */
    val items: MutableList<TMItem> = ArrayList()

    val adapter = TMAdapter(this)

    /** The host that gets the choices: the fragment that opened the dialog, else the activity. */
    val filterListener: TMDialogListener?
        get() = parentFragment as? TMDialogListener ?: activity as? TMDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogTmFilterBinding.inflate(layoutInflater)
        this.binding = binding
        binding.costCodes.layoutManager = LinearLayoutManager(requireContext())
        binding.costCodes.adapter = adapter
        binding.selectAll.setOnClickListener(DialogClickListener(this, 1))
        updateSummary()
        LoaderManager.getInstance(this).initLoader(1, null, this)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.tm_filter_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, FilterConfirmListener(this, 0))
            .setNegativeButton(android.R.string.cancel) { _, _ -> filterListener?.onSelectionCancelled() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        filterListener?.onSelectionCancelled()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val date = sessionStore!!.configStore.currentJodaDate
        val foremanCode = requireArguments().getString("args_foreman_code")
        return CursorLoader(
            requireContext(),
            CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri,
            arrayOf("ixnotia_quantity.cost_code_id", "CostCode.Code", "CostCode.Description"),
            "ixnotia.date=? AND ixnotia.foreman_code=?",
            arrayOf(date.toString(), foremanCode.toString()),
            "ixnotia_quantity.position ASC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        items.clear()
        if (data != null) {
            data.moveToPosition(-1)
            while (data.moveToNext()) {
                items.add(TMItem(data.getLong(0), data.getString(1) + " - " + data.getString(2)))
            }
        }
        updateSummary()
        adapter.notifyDataSetChanged()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows how many of the cost codes are ticked. */
    fun updateSummary() {
        binding?.summary?.text = getString(R.string.tm_selected_count, selectedIds.size, items.size)
    }

    /** One cost code of the time card. */
    class TMItem(val costCodeId: Long, val label: String)

    class TMAdapter(val dialog: TMDialog) : RecyclerView.Adapter<TMViewHolder>() {
        val selectedIds: MutableSet<String> get() = dialog.selectedIds

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TMViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tm_cost_code, parent, false)
            return TMViewHolder(dialog, view as CheckBox)
        }

        override fun onBindViewHolder(holder: TMViewHolder, position: Int) {
            val item = dialog.items[position]
            holder.itemId = item.costCodeId.toString()
            holder.checkBox.text = item.label
            holder.checkBox.isChecked = dialog.selectedIds.contains(holder.itemId)
        }

        override fun getItemCount(): Int = dialog.items.size
    }

    class TMViewHolder(val dialog: TMDialog, val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox) {
        /** The cost code id, as text, of the bound row. */
        @JvmField var itemId: String = ""

        init {
            checkBox.setOnClickListener(MultiClickListener(this, 4))
        }
    }

    /** How the report lists labor; the report screen stores it by ordinal. */
    enum class LaborDisplayOption {
        BY_BOTH,
        BY_EMPLOYEE,
        BY_PAY_CLASS;

        companion object {
            @JvmField
            val map: Map<Int, LaborDisplayOption> = values().associateBy { it.ordinal }
        }
    }

    interface TMDialogListener {
        fun onCostCodesSelected(
            selectedCostCodes: Set<String>,
            listEquipmentAsGroup: Boolean,
            displayReportCostCode: Boolean,
            displayLaborOption: LaborDisplayOption
        )

        /** The dialog was closed without OK. */
        fun onSelectionCancelled()
    }
}
