/*
 * Click listener for three kinds of list rows, chosen by type. Type 0 applies a cost-code sort
 * option, type 1 clears inspection filters, and any other value opens a report screen for a code
 * row. The holder must be the ViewHolder class its type expects, and in case 0 the holder's
 * listener must be a CostCodeDialog, or a cast throws ClassCastException.
 */
package app.listeners3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.timecard2.CodeViewHolder;
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.CostCodeSortDialog;
import com.solbetor.hcssmobile.ixnotia.ReportActivity;

public final class ListItemClickHandler implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public ListItemClickHandler(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                CostCodeSortDialog.SortOptionAdapter.OptionViewHolder h = (CostCodeSortDialog.SortOptionAdapter.OptionViewHolder) this.holder;
                CostCodeSortDialog.SortOptionListener listener = h.listener;
                if (listener != null) {
                    // The row's absolute adapter position is used as the sort option value, so
                    // tapping the third option stores 2.
                    int absoluteAdapterPosition = h.getAbsoluteAdapterPosition();
                    CostCodeDialog dialog = (CostCodeDialog) listener;
                    // Close the sort dialog, then store and apply the chosen sort option.
                    if (dialog.getFragmentManager() != null) {
                        // Nothing is removed when no fragment with the cost_code_sort tag is
                        // attached or the fragment manager is null.
                        Fragment f = dialog.getFragmentManager().findFragmentByTag("cost_code_sort");
                        if (f != null) {
                            androidx.fragment.app.FragmentTransaction fragment = dialog.getFragmentManager().beginTransaction();
                            fragment.remove(f);
                            fragment.commit();
                        }
                    }
                    // The option is saved to preferences and to the dialog's field before
                    // refreshCostCodes runs.
                    dialog.getAccountStores().getHeavyJobStore().prefs.edit().putInt("pref_cost_code_sort_option", absoluteAdapterPosition).apply();
                    dialog.sortOption = absoluteAdapterPosition;
                    dialog.refreshCostCodes();
                }
                break;
            }
            case 1: {
                ((AddNewInspectionAdapter.FilterChipsViewHolder) this.holder).getOnFilterRemovedListener().onFiltersCleared();
                break;
            }
            default: {
                CodeViewHolder h = (CodeViewHolder) this.holder;
                Context context = h.context;
                // The report opens with default report type 1, with the holder's description as
                // the foreman code and the holder's item id as the filtered resource.
                Intent targetIntent = new Intent(context, ReportActivity.class);
                targetIntent.putExtra("extra_foreman_code", h.description);
                targetIntent.putExtra("extra_default_report_type", 1);
                targetIntent.putExtra("extra_filtered_resource_id", h.getItemId());
                context.startActivity(targetIntent);
                break;
            }
        }
    }
}
