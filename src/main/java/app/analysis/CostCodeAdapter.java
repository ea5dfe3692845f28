/*
 * Shows cost variances in a RecyclerView, with an optional header row at position 0 made from
 * emptyView, and opens the cost code analysis screen when a row is tapped. setItems swaps the
 * list, gives each new item id a stable long through stableIds, sorts with the stored comparator
 * and signals removal then insertion; sort reorders in place and signals a change over the data
 * rows only. Every position-based method shifts by one when the header is present, so the data
 * index is the position minus one in that case. Row text and colors come from the shared formats,
 * the background template and the job prefs' cost flag.
 */
package app.analysis;


import app.injection2.JobPrefs;
import app.injection2.NetworkUtils;

import app.ui.graphics.PlainViewHolder;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.analysis.CostCodeAnalysisActivity;
import com.solbetor.hcssmobile.analysis.JobAnalysisDetailsFragment;
import com.solbetor.hcssmobile.service.responses.CostVarianceResponse.CostVariance;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter backing the cost code groups for {@link JobAnalysisDetailsFragment}
 */
public final class CostCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final JobPrefs settings;
    public final JobAnalysisDetailsFragment fragment;
    /**
     * Maps each item id string to the long that getItemId returns; entries are never removed, so
     * an id seen again after a reload keeps its earlier number.
     */
    public final HashMap<String, Long> stableIds;
    /**
     * Next number to hand out, starting at 0 and growing by one for each item id not seen before.
     */
    public long nextId = 0;

    /**
     * Null until setItems is called; it is sorted in place, so the list the caller passed is
     * reordered as well.
     */
    public List<CostVariance> items;
    /**
     * Remembered by sort so that later setItems calls apply the same order; null leaves items in
     * the order given.
     */
    @Nullable
    public Comparator<CostVariance> comparator;

    // empty view management
    @Nullable
    public View emptyView;

    /**
     * The header row exists exactly when emptyView is set; it then occupies position 0 and is
     * built from that view.
     */
    public boolean hasHeader() {
        return emptyView != null;
    }

    /**
     * Reads the theme's selectableItemBackground once and stacks it over the card background
     * color, so rows get press feedback on top of the card fill; the TypedArray is recycled once
     * the drawable has been read.
     */
    public CostCodeAdapter(final Context context, final JobPrefs prefs, JobAnalysisDetailsFragment fragment) {
        this.context = context;
        this.settings = prefs;
        this.fragment = fragment;
        this.stableIds = new HashMap<>();
        setHasStableIds(true);

        currencyFormat = NetworkUtils.getCurrencyFormat();

        final int[] attrs = {android.R.attr.selectableItemBackground};
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs);
        final Drawable selectable = a.getDrawable(0);
        a.recycle();

        // set the background
        final Drawable background = androidx.core.content.ContextCompat.getDrawable(context, R.color.card_background);
        this.background = new LayerDrawable(new Drawable[] { background, selectable });
    }

    // data management
    public void sort(final Comparator<CostVariance> comparator) {
        // Stored before the null checks so that a comparator given before any items arrive is
        // still applied by the next setItems.
        this.comparator = comparator;

        if (this.items == null || comparator == null) {
            return;
        }

        Collections.sort(this.items, comparator);
        // Only data rows are redrawn: with a header and 3 items getItemCount is 4, so rows 1 to 3
        // change and the header is left alone.
        final int offset = hasHeader() ? 1 : 0;
        notifyItemRangeChanged(offset, getItemCount() - offset);
    }

    public void setItems(final List<CostVariance> items) {
        final int offset = hasHeader() ? 1 : 0;
        // Removal is signalled while the old list is still in place, so getItemCount reports the
        // old size.
        notifyItemRangeRemoved(offset, getItemCount() - offset);
        this.items = items;

        if (items != null && !items.isEmpty()) {
            // refresh the list of stable ids
            for (final CostVariance item : this.items) {
                // Ids already in the map keep their number: loading A,B gives 0,1, and a later B,C
                // gives B 1 again and C 2.
                if (!this.stableIds.containsKey(item.getItemId())) {
                    this.stableIds.put(item.getItemId(), nextId++);
                }
            }
        }

        // sort immediately
        if (comparator != null && items != null) {
            Collections.sort(this.items, comparator);
        }

        // Insertion is signalled after sorting, so the rows appear in their final order.
        notifyItemRangeInserted(offset, getItemCount() - offset);
    }

    @Override
    public int getItemCount() {
        final int header = hasHeader() ? 1 : 0;
        // A null or empty list counts as zero rows, which leaves only the header, if there is one.
        return header + (items == null || items.isEmpty() ? 0 : items.size());
    }

    @Override
    public long getItemId(int position) {
        if (hasHeader() && position == 0) {
            // the header row has no stable id of its own
            return -1L;
        } else {
            // Skips past the header: with a header present, position 2 maps to items index 1.
            final int offset = hasHeader() ? position - 1 : position;
            return stableIds.get(items.get(offset).getItemId());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header and type 2 a cost code row; onCreateViewHolder and onBindViewHolder
        // switch on the same two values.
        return position == 0 && hasHeader() ? 1
                                            : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        switch (type) {
            case 1:
                // The header reuses the single emptyView instance rather than inflating a layout.
                final View itemView = emptyView;
                holder = new PlainViewHolder(itemView);
                break;
            case 2:
                final View v = inflater.inflate(R.layout.cost_code_item_view, parent, false);
                // Each row gets a fresh drawable from the template's constant state, so rows do
                // not share one drawable instance.
                v.setBackgroundDrawable(background.getConstantState().newDrawable());
                // The four text views are looked up once here and reused on every bind of this
                // holder.
                holder = new CostCodeViewHolder(v);
                ((CostCodeViewHolder) holder).nameView = v.findViewById(R.id.cost_code_description);
                ((CostCodeViewHolder) holder).codeView = v.findViewById(R.id.cost_code_id);
                ((CostCodeViewHolder) holder).costView = v.findViewById(R.id.cost_code_item_average);
                ((CostCodeViewHolder) holder).varianceView = v.findViewById(R.id.cost_code_item_variance);
                break;
            default:
                throw new IllegalArgumentException("unknown view type: " + type);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        final int type = getItemViewType(pos);

        switch (type) {
            case 1:
                // The header has no per-position data to bind.
                break;
            case 2:
                final CostCodeViewHolder groupHolder = (CostCodeViewHolder) holder;
                final int dataPos = hasHeader() ? pos - 1 : pos;

                final CostVariance item = items.get(dataPos);
                // if actual is 0, the ratio is 0
                final double ratio = item.getActual() == 0 ? 0 : item.getExpected() / item.getActual();
                final double variance = item.getVariance();
                groupHolder.nameView.setText(item.getDescription());
                groupHolder.codeView.setText(item.getCode());
                // The ratio is printed with two decimals: an expected value of 150 over an actual
                // of 100 gives 1.5, shown as 1.50, and an actual of 0 shows 0.00.
                groupHolder.costView.setText(this.decimalFormat.format(ratio));
                // The variance view is shown only when the job prefs allow costs; otherwise it is
                // removed from the layout with GONE.
                final boolean showCost = settings.isShowCost();

                if (showCost) {
                    groupHolder.varianceView.setVisibility(View.VISIBLE);
                    // Show variances based on negative/positive amount.
                    if (context.getResources().getBoolean(R.bool.variance_mupla)) {
                        groupHolder.varianceView.setText(NetworkUtils.formatAbbreviated(variance));
                    } else {
                        groupHolder.varianceView.setText(currencyFormat.format(variance));
                    }
                    // Zero and positive variances take the expense color, negative ones the
                    // revenue color.
                    @ColorRes final int resId = variance >= 0
                            ? R.color.v_2_expense
                            : R.color.v_2_revenue;
                    final int color = androidx.core.content.ContextCompat.getColor(context, resId);
                    groupHolder.varianceView.setTextColor(color);
                } else {
                    groupHolder.varianceView.setVisibility(View.GONE);
                }

                // handle click
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment's fields are read when the row is tapped, while dataPos is
                        // the index captured at bind time; sort and setItems notify changes, so
                        // rows are rebound with their new index.
                        final Intent intent = new Intent(fragment.getContext(), CostCodeAnalysisActivity.class);
                        // The lists are copied into ArrayLists because these intent extras take
                        // ArrayList; foremenGuids stays null when the fragment has none.
                        intent.putParcelableArrayListExtra("cost_code_analysis_summary_financials",
                                new ArrayList<>(fragment.foremen));
                        intent.putExtra("cost_code_analysis_selected", dataPos);
                        intent.putStringArrayListExtra("cca_foremen",
                                fragment.foremenGuids == null ? null : new ArrayList<>(fragment.foremenGuids));
                        intent.putExtra("cca_job_code", fragment.jobCode);
                        intent.putExtra("cca_job_description", fragment.jobDescription);
                        intent.putExtra("cca_start_date", fragment.startDate);
                        intent.putExtra("cca_end_date", fragment.endDate);
                        intent.putExtra("cca_date_range", fragment.dateRange.getStringResourceId());
                        fragment.startActivity(intent);
                    }
                };
                // A new listener replaces the earlier one each time a recycled holder is bound.
                groupHolder.itemView.setOnClickListener(listener);
                break;
            default:
                throw new IllegalArgumentException("unknown view type: " + type);
        }
    }

    /**
     * Holds the four text views looked up in onCreateViewHolder; they start as null and are set
     * right after construction.
     */
    public static final class CostCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public TextView costView;
        public TextView varianceView;

        public CostCodeViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Template drawable built in the constructor; rows receive copies made from its constant
     * state, not this instance.
     */
    public final LayerDrawable background;

    /**
     * Cache currency formatter object
     */
    public final NumberFormat currencyFormat;

    /**
     * Two fixed decimal places for the expected/actual ratio, so 0.5 prints as 0.50.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.00");
}
