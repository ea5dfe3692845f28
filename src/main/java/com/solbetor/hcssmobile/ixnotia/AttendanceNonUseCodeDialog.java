/*
 * Shows, in a dialog, the attendance non-use codes for the current business unit, filtered to
 * employee or equipment codes by a flag read from the fragment arguments in onCreate.
 * onCreateDialog builds the list views and adapter, and onActivityCreated starts loader 1, whose
 * cursor query is built in onCreateLoader. onLoadFinished switches between the list and the empty
 * text and hands the cursor to the adapter. The items list is shared by the dialog and the
 * adapter. Swipe-to-refresh and the snackbar retry action enqueue TimeCardSyncWorker, and
 * SyncEvents drive the refresh indicator only between onStart and onStop, while the dialog is
 * registered on the EventBus.
 */
package com.solbetor.hcssmobile.ixnotia;

import app.ui.binding.DoubleLinearBinding;
import app.ui.binding.EmptyListBinding;
import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.listeners3.AttendanceNonUseCodeDialogBase;
import events.SyncEvent;
import app.timecard.AttendanceCodeBase;
import app.injection2.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import app.chat.ui2.StringUtil;
import app.callbacks2.KindedViewClickListener;
import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the loader callback for loader id 1 and as the swipe-to-refresh listener for its own
 * refresh layout.
 */
public class AttendanceNonUseCodeDialog extends AttendanceNonUseCodeDialogBase implements LoaderManager.LoaderCallbacks, SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Assigned in onCreateDialog and cleared in onDestroyView; onStart, onSyncEvent and
     * onLoadFinished all dereference it.
     */
    public EmptyListBinding binding;
    public NonUseCodeAdapter adapter;
    public boolean isEmployee;
    /**
     * Null until the first load, and getItemCount treats null as an empty list. Both
     * onLoadFinished and the adapter's swapItems overwrite it.
     */
    public ArrayList<? extends AttendanceCodeBase> items;

    /**
     * Shows the refresh indicator and calls {@link #onRefresh()} to check for network connectivity
     * and start a data sync. When a sync event occurs, sync status is updated by {@link #onSyncEvent}.
     */
    public final View.OnClickListener retryClickListener = v -> {
        // onRefresh never turns the indicator on, so it is set here first. If a sync is already
        // running, onRefresh does nothing and the indicator stays on until that worker's SyncEvent
        // clears it.
        binding.refreshLayout.setRefreshing(true);
        onRefresh();
    };

    // NonUseCodeViewHolder extends RecyclerView.ViewHolder for the individual non-use code items, not the entire list.
    public final class NonUseCodeViewHolder extends RecyclerView.ViewHolder {
        public final AttendanceNonUseCodeDialog dialog = AttendanceNonUseCodeDialog.this;
        public final TextView titleView;
        public final TextView detailView;
        /**
         * Set on each bind, so a recycled holder always refers to the code it currently shows.
         */
        public AttendanceCodeBase entry;

        public NonUseCodeViewHolder(DoubleLinearBinding binding) {
            super(binding.root);
            titleView = binding.title;
            detailView = binding.subtitle;
            // The listener is attached to the whole row container, so taps anywhere on the row are
            // handled, not only taps on the text.
            binding.container.setOnClickListener(new KindedViewClickListener(this, 1));
        }
    }

    // NonUseCodeAdapter extends RecyclerView.Adapter for the entire list of non-use codes.
    public final class NonUseCodeAdapter extends RecyclerView.Adapter<NonUseCodeViewHolder> {
        public final FragmentContextWrapper context;

        public NonUseCodeAdapter(FragmentContextWrapper context) {
            this.context = context;
            // Stable ids come from getItemId, so RecyclerView can match rows to codes across
            // notifyDataSetChanged.
            setHasStableIds(true);
        }

        @NonNull
        @Override
        public final NonUseCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(2131624277, parent, false);
            LinearLayout container = (LinearLayout) view;
            // missingId always names the next view to be looked up, so the exception below reports
            // the first view that is missing. It starts at the title's resource and moves to the
            // subtitle's before that lookup.
            int missingId = 2131427866;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.non_use_code_title);
            if (title != null) {
                missingId = 2131428281;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.non_use_code_subtitle);
                if (subtitle != null) {
                    DoubleLinearBinding binding = new DoubleLinearBinding(container, container, title, subtitle);
                    return new NonUseCodeViewHolder(binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        @Override
        public final void onBindViewHolder(@NonNull NonUseCodeViewHolder holder, int position) {
            // position is always below getItemCount, so items is non-null whenever a row is bound.
            AttendanceCodeBase entry = items.get(position);
            holder.titleView.setText(entry.getCode());
            holder.detailView.setText(entry.getDescription());
            holder.entry = entry;
        }

        @Override
        public final int getItemCount() {
            // Before the first load, or once items is null, the list shows no rows.
            return items != null ? items.size() : 0;
        }

        /**
         * Uses the attendance code's id as the item id.
         * @param position position of the item within the adapter's data set.
         * @return id
         */
        @Override
        public final long getItemId(int position) {
            // The code's id is used as the RecyclerView item id, which is what setHasStableIds
            // relies on.
            return items.get(position).getId();
        }

        /** Replaces the items with those read from the cursor and refreshes the list. */
        public final void swapItems(Cursor cursor) {
            // Both the list contents and the row count are taken from this cursor;
            // notifyDataSetChanged then rebinds every visible row.
            items = AttendanceCodeBase.fromCursor(cursor);
            notifyDataSetChanged();
        }

    }

    @Inject public AccountStoreProvider sessionProvider;
    @Inject public CursorLoaders loaderFactory;
    @Inject public EventBus eventBus;

    @Override
    public final void onLoaderReset(@NonNull Loader loader) {
        // Only loader 1 exists. On reset, the adapter gets a null cursor so it stops using the old
        // cursor's data.
        if (loader.getId() == 1) {
            adapter.swapItems(null);
        }
    }

    /**
     * Checks for network connectivity, then starts TimeCardSyncWorker.  Progress is updated
     * in onSyncEvent().
     */
    @Override
    public final void onRefresh() {
        // getContext() returns null once the fragment is detached, and nothing is enqueued in that
        // case.
        Context context = getContext();
        // If the worker is already running, no second sync is queued; the running worker's events
        // will update the indicator.
        if (!TimeCardSyncWorker.isRunning.get() && context != null)
        {
            if (NetworkUtils.isConnected(context))
            {
                // The indicator is left on and is cleared by onSyncEvent on SYNC_SUCCEEDED or
                // SYNC_FAILED.
                TimeCardSyncWorker.Scheduler.enqueue(requireContext());
            }
            else
            {
                // No sync will start while offline, so no event would ever clear the indicator; it
                // is stopped here. Retry goes back through retryClickListener.
                binding.refreshLayout.setRefreshing(false);
                Snackbar.make(binding.refreshLayout,
                        R.string.error_offline, 0)
                        .setAction(R.string.retry, retryClickListener)
                        .show();
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog window that will hold the view does not
        // exist yet.
        View view = LayoutInflater.from(getContext()).inflate(2131624094, null, false);
        // The same first-missing-view tracking as in onCreateViewHolder, across the four views the
        // binding needs.
        int missingId = 2131427624;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dropdown_text);
        if (recyclerView != null) {
            missingId = 2131428490;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.equipment_empty_text);
            if (emptyText != null) {
                missingId = 2131430535;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                if (refreshLayout != null) {
                    missingId = 2131430731;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.equipment_toolbar);
                    if (toolbar != null) {
                        binding = new EmptyListBinding((LinearLayout) view, recyclerView, emptyText, refreshLayout, toolbar);
                        // The cast requires getContext() to be a Hilt FragmentContextWrapper; any
                        // other context type throws ClassCastException.
                        adapter = new NonUseCodeAdapter((FragmentContextWrapper) getContext());
                        binding.recyclerView.setAdapter(adapter);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
                        // isEmployee is already set, because onCreate runs before onCreateDialog.
                        binding.toolbar.setTitle(isEmployee ? R.string.nu_employee : R.string.nu_equipment);

                        // Set up the dialog; touches outside it do not dismiss it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setView(binding.rootLayout);
                        builder.setNegativeButton (R.string.close, null);
                        // show() creates the buttons, so getButton on the next line returns the
                        // close button instead of null.
                        AlertDialog dialog = builder.show();
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        dialog.setCanceledOnTouchOutside(false);
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four views is absent, and the message names the first one
        // that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Id 1 must match the only id that onCreateLoader and onLoadFinished accept. The arguments
        // are passed along, but onCreateLoader does not read them.
        getLoaderManager().initLoader(1, getArguments(), this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetch the arguments bundle and initialize the isEmployee field.
        Bundle arguments = getArguments();
        // Without arguments the employee/equipment choice cannot be made, so creation fails at
        // once.
        if (arguments == null) {
            throw new IllegalStateException("AttendanceNonUseCodeDialog was initialized with no arguments.");
        }
        // A missing key reads as false, which selects equipment codes.
        isEmployee = arguments.getBoolean("args_is_employee");
    }

    @NonNull
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            // Fills the two placeholders in order. For example, business unit 42 in employee mode
            // gives {"42", "1"}, which matches rows with business_unit_id=42 AND is_employee=1.
            final String[] selectionArgs = new String[] {
                    String.valueOf(sessionProvider.getConfigStore().getCurrentBusinessUnitFor(getContext())),
                    String.valueOf(isEmployee ? 1 : 0)
            };
            return new CursorLoaders.ContextCursorLoader(
                    getContext(),
                    CyroLiaContract.AttendanceCodeUris.attendanceCodeUri,
                    AttendanceCodeBase.AttendanceCodeColumns.COLUMNS,
                    "business_unit_id=? AND is_employee=?",
                    selectionArgs,
                    null);
        }
        else {
            // Any id other than 1 is rejected.
            throw new IllegalArgumentException(StringUtil.concat(id, "Unknown loader id: "));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; binding is rebuilt only by
        // onCreateDialog.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Events sent while the dialog was stopped were missed, so the indicator is matched to the
        // worker's current running flag.
        binding.refreshLayout.setRefreshing(TimeCardSyncWorker.isRunning.get());
        binding.refreshLayout.setColorSchemeResources(
                R.color.colorPrimary, R.color.design_default_color_secondary_variant);
        binding.refreshLayout.setOnRefreshListener(this);
        // Registering here, and unregistering in onStop, limits onSyncEvent to times when the
        // views are visible.
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(SyncEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the views can be changed
        // directly. SyncEvent values without a case leave the indicator unchanged.
        switch (event) {
            case SYNC_STARTED:
                binding.refreshLayout.setRefreshing(true);
                break;
            case SYNC_SUCCEEDED:
                binding.refreshLayout.setRefreshing(false);
                break;
            case SYNC_FAILED:
                // Offers the same retry path as the offline case before stopping the indicator.
                Snackbar.make(binding.refreshLayout,
                        R.string.error_sync,
                       0)
                        .setAction(R.string.retry, retryClickListener)
                        .show();
                binding.refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public final void onLoadFinished(@NonNull Loader loader, Object object) {
        Cursor cursor = (Cursor) object;
        if (loader.getId() == 1) {
            // A null cursor or one with zero rows shows the empty text in place of the list.
            if (cursor == null || cursor.getCount() == 0) {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyText.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            items = AttendanceCodeBase.fromCursor(cursor);
            // Rebuilds the adapter's rows from the same cursor and redraws the list.
            adapter.swapItems(cursor);
        }
    }
}
