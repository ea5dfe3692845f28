/*
 * Inflates dialog_tm_filter without a parent and fetches six required views through required, in
 * argument order, before the constructor runs. The first missing ID throws a NullPointerException
 * carrying its resource name, so no binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

import com.solbetor.hcssmobile.R;

/**
 * The T&M report filter: the time card's cost codes to tick, and the chips for how labor is
 * grouped, whether equipment is listed as a group and whether the report cost code shows.
 */
public final class DialogTmFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView summary;
    public final Button selectAll;
    public final RecyclerView costCodes;
    public final ChipGroup groupByChips;
    public final ChipGroup detailChips;
    public final ChipGroup totalsChips;

    private DialogTmFilterBinding(LinearLayout rootView, TextView summary, Button selectAll, RecyclerView costCodes, ChipGroup groupByChips, ChipGroup detailChips, ChipGroup totalsChips) {
        this.rootView = rootView;
        this.summary = summary;
        this.selectAll = selectAll;
        this.costCodes = costCodes;
        this.groupByChips = groupByChips;
        this.detailChips = detailChips;
        this.totalsChips = totalsChips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTmFilterBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored until the caller places
        // the view.
        View rootView = inflater.inflate(R.layout.dialog_tm_filter, null, false);
        // Java evaluates arguments left to right: the cast of the root runs first, then summary
        // through totalsChips in this order, and that order decides which missing view is
        // reported.
        return new DialogTmFilterBinding((LinearLayout) rootView,
                required(rootView, R.id.tm_summary),
                required(rootView, R.id.tm_select_all),
                required(rootView, R.id.tm_cost_codes),
                required(rootView, R.id.tm_group_by_chips),
                required(rootView, R.id.tm_detail_chips),
                required(rootView, R.id.tm_totals_chips));
    }

    /**
     * T is inferred from the matching constructor parameter; a view of another type throws
     * ClassCastException at the call.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
