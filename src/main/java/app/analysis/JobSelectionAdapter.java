/*
 * Lists variance codes as selectable job rows. Tapping a row records it as selectedItem, redraws
 * the old and new selected rows, and reports the choice together with the whole list to the
 * fragment's listener. setItems replaces the list, assigns stable ids through rebuildStableIds,
 * shows or hides emptyView, sorts with the comparator if one is set, and signals removal then
 * insertion. singleSelect, read from a resource flag, both turns on the selection highlight and
 * forces abbreviated amounts. The currency format is taken in onCreateViewHolder, which runs
 * before a holder is first bound.
 */
package app.analysis;

import app.injection2.JobPrefs;
import app.injection2.NetworkUtils;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.analysis.JobSelectionFragment;
import com.solbetor.hcssmobile.service.responses.EquipmentList.VarianceCode;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter that drives the job selection view.
 */

public final class JobSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Compared by reference in onBindViewHolder, so a reloaded list of new but equal objects shows
     * no selection until a row is tapped again.
     */
    public VarianceCode selectedItem;
    /**
     * Maps item id strings to longs; the numbers are kept across setItems calls, so an id seen
     * before keeps its value.
     */
    public final HashMap<String, Long> stableIds;
    public long nextId = 0;
    public List<VarianceCode> items;
    @Nullable
    public Comparator<VarianceCode> comparator;

    // single select mode: the selected item is highlighted
    public final boolean singleSelect;

    // empty view, shown while there are no items
    @Nullable
    public View emptyView;
    /**
     * Supplies the listener and the filter values passed on a tap, and receives the selected job's
     * id.
     */
    public final JobSelectionFragment fragment;

    /**
     * Stacks the theme's selectableItemBackground over default_item_background once;
     * onCreateViewHolder gives each row a copy of this template.
     */
    public JobSelectionAdapter(final FragmentActivity context, final JobSelectionFragment fragment, final JobPrefs settings) {
        this.context = context;
        this.fragment = fragment;
        this.items = null;
        this.stableIds = new HashMap<>();
        this.settings = settings;

        rebuildStableIds();
        setHasStableIds(true);

        final int[] attrs = {android.R.attr.selectableItemBackground};
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs);
        final Drawable selectable = a.getDrawable(0);
        a.recycle();

        // set the background
        final Drawable background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.default_item_background);
        this.background = new LayerDrawable(new Drawable[] { background, selectable });

        // The variance_tablet resource flag turns on single-select mode.
        singleSelect = context.getResources().getBoolean(R.bool.variance_tablet);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;

        itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.job_item_view, group, false);
        // A copy for each row keeps each row's selected and pressed state separate.
        itemView.setBackgroundDrawable(background.getConstantState().newDrawable());
        // Refreshed each time a row is created; onBindViewHolder needs it to be set before it
        // formats amounts.
        currencyFormat = NetworkUtils.getCurrencyFormat();
        holder = new JobViewHolder(itemView);

        return holder;
    }

    public void rebuildStableIds() {
        // A null or empty list adds no ids.
        if (this.items == null || this.items.isEmpty()) {
            return;
        }

        for (final VarianceCode item : this.items) {
            // Ids seen for the first time get the next number: ids X,Y followed later by Y,Z give
            // X 0, Y 1 and Z 2.
            if (!this.stableIds.containsKey(item.getItemId())) {
                this.stableIds.put(item.getItemId(), nextId++);
            }
        }
    }

    public void setItems(final List<VarianceCode> items) {
        // Counted before the swap so that the old number of rows is removed.
        notifyItemRangeRemoved(0, getItemCount());
        this.items = items;
        rebuildStableIds();
        boolean empty = this.items == null || this.items.isEmpty();
        if (this.emptyView != null) {
            // The empty view is visible only when there are no items.
            this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (this.comparator != null && this.items != null) {
            Collections.sort(this.items, this.comparator);
        }
        notifyItemRangeInserted(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        JobViewHolder foremanHolder = (JobViewHolder) holder;
        final VarianceCode item = this.items.get(pos);
        foremanHolder.nameView.setText(item.getCode());
        foremanHolder.codeView.setText(item.getDescription());
        boolean showCost = settings.isShowCost();
        if (showCost) {
            foremanHolder.amountView.setVisibility(View.VISIBLE);
            double amount = item.getVariance();
            // Single-select mode or the variance_mupla flag uses the abbreviated form; otherwise
            // the amount is formatted in full currency.
            if (singleSelect || context.getResources().getBoolean(R.bool.variance_mupla)) {
                foremanHolder.amountView.setText(NetworkUtils.formatAbbreviated(amount));
            } else {
                foremanHolder.amountView.setText(currencyFormat.format(amount));
            }
            // Zero and positive amounts get the expense color, negative amounts the revenue color.
            final int color = androidx.core.content.ContextCompat.getColor(context,
                                                                   amount >= 0
                                                                           ? R.color.v_2_expense
                                                                           : R.color.v_2_revenue);
            foremanHolder.amountView.setTextColor(color);
        } else {
            foremanHolder.amountView.setVisibility(View.GONE);
        }

        // The highlight applies only in single-select mode.
        boolean selected = this.selectedItem == item && singleSelect;
        foremanHolder.itemView.setSelected(selected);
    }

    @Override
    public long getItemId(int position) {
        // Returns the long assigned to this item's id in rebuildStableIds.
        return this.stableIds.get(this.items.get(position).getItemId());
    }

    /**
     * Cache currency formatter object
     */
    public NumberFormat currencyFormat;

    public final LayerDrawable background;

    public final JobPrefs settings;

    /**
     * View holder for a single job row
     */
    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;
        public final TextView amountView;

        public JobViewHolder(final View view) {
            super(view);
            this.nameView = view.findViewById(2131428996);
            this.codeView = view.findViewById(2131428997);
            this.amountView = view.findViewById(R.id.job_amount);

            // The listener is set once per holder and reads the current adapter position on every
            // tap, so it stays correct after rows move.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final int position = getAdapterPosition();
                    // A tap is ignored when the holder has no adapter position, as happens while
                    // its row is being removed.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // clean up the old selected item background
                    final int oldPosition = items.indexOf(selectedItem);

                    // set the new item as selected
                    selectedItem = items.get(position);
                    // Both the old and the new row are redrawn so the highlight moves; the old
                    // index is taken before selectedItem changes.
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(position);

                    final List<VarianceCode> jobs = items;
                    // The listener receives the tapped index and the adapter's live list, not a
                    // copy.
                    fragment.listener.onJobSelected(position, fragment.foremen, fragment.filterStartDate, fragment.filterEndDate,
                            fragment.filterDateRange, jobs);
                    // The fragment keeps the selected job's id string.
                    fragment.selectedJobGuid = jobs.get(position).getItemId();
                }
            });
        }
    }


    public final FragmentActivity context;

}
