package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;


import com.google.android.material.snackbar.Snackbar;

import app.injection2.AppPreferences;
import app.injection2.NetworkUtils;

import app.ui.actions2.ClickHandler;

import app.listeners3.ButtonClickListener;
import app.listeners3.DetailClickListener;
import app.listeners3.HiltPayClassDialog;
import app.listeners3.ActionClickListener4;

import app.listeners.TaggedListener;

import app.history.calendar.HistoryControlClickListener;

import android.content.ContextWrapper;

import app.filemanager.SimpleTextWatcher;

import app.dashboard.FeatureModule;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.data.DatabaseManager;
import app.data.QueryBuilder;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.LinearRefreshToolbarBinding;

import account.AccountUtils;

import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.core.CoreSyncWorker;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import events.CoreSyncEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog that lists the pay classes a time card can use. It filters them by the search box, lets
 * each row add or remove its pay class on the time card, and starts a sync on swipe refresh.
 * Loader id 1 is used both for the first load and for every search restart.
 */
public class PayClassDialog extends HiltPayClassDialog implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects which pay class query is used. It is always set to {@code true} in {@link #onCreate(Bundle)}.
     */
    public boolean singleJob;
    public long timeCardId;
    public long employeeId;

    public EventBus eventBus;
    public io.reactivex.rxjava3.disposables.Disposable subscription;
    public ContentResolver contentResolver;
    public RateAdapter adapter;
    public String searchText;
    public QueryHandler queryHandler;
    /**
     * Database queried for the multi-job time card module.
     */
    public DatabaseManager dataSource;
    public LinearRefreshToolbarBinding binding;
    public AccountStoreProvider session;
    public CursorLoaders payClassProvider;
    /**
     * Snackbar action that shows the refresh indicator and starts the refresh again.
     */
    public final View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The indicator is turned on before onRefresh runs. If a sync is already running,
            // onRefresh returns early and the indicator stays on until onSyncEvent turns it off.
            PayClassDialog.this.binding.refresh.setRefreshing(true);

            PayClassDialog.this.onRefresh();
        }
    };

    /**
     * Returns without any feedback when a sync is already running or the fragment has no context.
     * Only the offline path stops the indicator here.
     */
    @Override
    public void onRefresh() {
        final Context context = getContext();

        // If there already is a sync process there in progress, don't bother executing another
        // process, exit here.
        if ((TimeCardSyncWorker.isRunning.get()) || (context == null)) {
            return;
        }

        // Only sync when the network is available.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Schedule the sync.
            Context context1 = requireContext();

            // The indicator is left on. It is cleared only when onSyncEvent receives
            // SYNC_SUCCEEDED or SYNC_FAILED.
            CoreSyncWorker.enqueueAll(context1);
        } else {
            // Stop the refresh icon.
            this.binding.refresh.setRefreshing(false);

            // Show the offline message with a retry action.
            com.google.android.material.snackbar.Snackbar snackbar = Snackbar.make(binding.refresh, R.string.picker_refresh_offline, Snackbar.LENGTH_LONG);
            snackbar.setAction(2132019379, refreshClickListener);
            snackbar.show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle inState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(2131624129, null, false);

        // i2 always holds the id of the view looked up last, so the exception below names the
        // first view missing from the layout.
        int i2 = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title != null) {
            i2 = R.id.input;
            EditText input = (EditText) ViewBindings.findChildViewById(rootView, R.id.input);
            if (input != null) {
                i2 = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                if (list != null) {
                    i2 = R.id.refresh;
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
                    if (refresh != null) {
                        i2 = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            i2 = R.id.action;
                            Button action = (Button) ViewBindings.findChildViewById(rootView, R.id.action);
                            if (action != null) {
                                // Create an instance of the View binding object,
                                // this can be used to get easily and safely the views
                                // from the layout controller.
                                binding = new LinearRefreshToolbarBinding((LinearLayout) rootView, title, input, list, refresh, toolbar, action);
                                // This flag decides whether the action button is shown.
                                boolean resourceActionsEnabled = false;
                                if (this.session.getHeavyJobStore().isHeavyJobOne()) {
                                    resourceActionsEnabled = true;
                                }

                                // Handler for the background inserts and deletes.
                                this.queryHandler = new QueryHandler(this.contentResolver);

                                // The adapter is responsible to create and bind the view of each row.
                                this.adapter = new RateAdapter((ContextWrapper) getContext(), this.timeCardId);
                                // Configures the list with this custom adapter.
                                this.binding.list.setAdapter(adapter);

                                getContext();
                                // Vertical list.
                                this.binding.list.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

                                // Divider between the rows.
                                final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
                                // Configures the list with this custom line.
                                this.binding.list.addItemDecoration(dividerItemDecoration);

                                // The action button is hidden when the flag above is set.
                                this.binding.action.setVisibility((resourceActionsEnabled ? View.GONE : View.VISIBLE));

                                this.binding.toolbar.setTitle(2132019801);

                                // Monitor the changes in the search edit text as the changes are applied.
                                this.binding.input.addTextChangedListener(new SimpleTextWatcher() {
                                    @Override
                                    public void onTextValueChanged(String text) {
                                        // This must be stored before the restart, because
                                        // onCreateLoader reads the filter from this field and the
                                        // restart passes no bundle.
                                        PayClassDialog.this.searchText = text;

                                        // Restart the loader with the new filter.
                                        PayClassDialog.this.getLoaderManager().restartLoader(1, null, PayClassDialog.this);
                                    }
                                });

                                this.binding.action.setOnClickListener(new DetailClickListener(this, 0));

                                // Build the dialog around the inflated layout.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setView(binding.root);
                                builder.setPositiveButton(R.string.done, null);

                                // Create the dialog from the configuration.
                                AlertDialog dialog = builder.show();

                                // Tints the positive button with the accent color.
                                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                // This is the same color resource used for the row accent and the
                                // first refresh scheme color.
                                int accentColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.accent);
                                button.setTextColor(accentColor);

                                Window window = dialog.getWindow();
                                // Resize the dialog when the keyboard is shown.
                                if (window != null) {
                                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                }
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Start the pay class loader.
        getLoaderManager().initLoader(1, getArguments(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments carry the time card and the employee, the dialog can't work without them.
        BaseBundle bundle = getArguments();
        // Without arguments there is no time card or employee to add pay classes to.
        if (bundle == null) {
            throw new IllegalStateException("PayClassDialog was initialized with no arguments.");
        }

        // Because of this assignment, onCreateLoader always builds the query from
        // librarySelection.
        this.singleJob = true;

        // getLong returns 0 when a key is absent, so a missing id is not caught here.
        this.timeCardId = bundle.getLong("args_time_card_id");
        this.employeeId = bundle.getLong("args_time_card_employee_id");
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        // Builds the pay class query for loader id 1. The search text adds one clause that matches
        // either rate_code or pay_class.description, and the same filter string fills both
        // placeholders. Rows come back in ascending rate_code order.
        AppPreferences prefs = this.session.getConfigStore();

        QueryBuilder builder = new QueryBuilder();
        if (singleJob) {
            builder.where(PayClassQuery.librarySelection, String.valueOf(this.timeCardId), String.valueOf(prefs.getCurrentBusinessUnitFor(getContext())), String.valueOf(prefs.getCurrentJobFor(getContext())));
        } else {
            builder.where(PayClassQuery.jobSelection, String.valueOf(this.timeCardId), String.valueOf(prefs.getCurrentBusinessUnitFor(getContext())), String.valueOf(prefs.getCurrentJobFor(getContext())), String.valueOf(prefs.getCurrentBusinessUnitFor(getContext())));
        }

        // If the text isn't empty, then add this search query.
        if (!TextUtils.isEmpty(this.searchText)) {
            // Add the search text query.
            String filterString = new StringBuilder("%").append(this.searchText).append("%").toString();

            builder.where(new StringBuilder("(rate_code LIKE ? OR ").append("pay_class.").append("description").append(" LIKE ?)").toString(), filterString, filterString);
        }
        // The adapter reads the cursor by column index, so the order of PayClassQuery.projection
        // must stay _id, rate_code, description, pay_class_count.
        return this.payClassProvider.createLoader(getContext(), CoreContract.PayClassJob.PAY_CLASS_JOB_JOIN_URI, PayClassQuery.projection, builder.selection.toString(), builder.getSelectionArgs(), "rate_code ASC");
    }

    /**
     * Releases the view binding when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point binding is null until the next onCreateDialog, so code that touches
        // binding may only run while the view exists.
        binding = null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The cursor is dropped so that the adapter no longer reads a cursor the loader has
        // released. getItemCount then returns 0.
        this.adapter.cursor = null;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor counts as empty. In that case the title view is shown in place of the
        // list.
        if ((data == null) || (data.getCount() == 0)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
        }

        this.adapter.cursor = data;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Displays the current sync status in this view when it is on.
        binding.refresh.setRefreshing(TimeCardSyncWorker.isRunning.get());
        binding.refresh.setColorSchemeResources(2131099725, 2131100685);
        binding.refresh.setOnRefreshListener(this);

        // Registers for events to hear when the sync has finished.
        this.eventBus.register(this);

        // Observe the multi-job time card module of the current account.
        subscription = this.dataSource.getDatabase(AccountUtils.getAccount(getContext())).syncDao().observeEntityByGuid(FeatureModule.MULTI_JOB_TIME_CARD.getHDMModuleName()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaggedListener(this, 3));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters the event listener.
        this.eventBus.unregister(this);

        // Cancel the module subscription.
        if (this.subscription != null) {
            this.subscription.dispose();
        }
    }

    /**
     * This method is a listener for sync status updates.
     * The listeners are registered or unregistered from the start and stop methods.
     *
     * @param result
     *     The sync state: started, succeeded or failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(CoreSyncEvent result) {
        // Every case changes the refresh indicator, and only a failure offers the retry action.
        switch (result) {
            case SYNC_STARTED:
                this.binding.refresh.setRefreshing(true);
                break;
            case SYNC_SUCCEEDED:
                this.binding.refresh.setRefreshing(false);
                break;
            case SYNC_FAILED:
                // Show the failure message with a retry action.
                com.google.android.material.snackbar.Snackbar snackbar = Snackbar.make(binding.refresh, R.string.picker_refresh_failed, Snackbar.LENGTH_LONG);
                snackbar.setAction(2132019379, refreshClickListener);
                snackbar.show();

                this.binding.refresh.setRefreshing(false);
                break;
        }
    }

    /**
     * A view holder for a pay class row. It references the child views of the row and
     * adds or removes the row's pay class on the time card.
     *
     */
    public final class RateViewHolder extends RecyclerView.ViewHolder {

        public final TextView descriptionText;
        public final AppCompatImageButton toggleButton;
        public final LinearLayout container;
        public final TextView countText;
        public final TextView rateCodeText;

        public final long timeCardId;
        public final long employeeId;
        public int payClassCount;

        /**
         * Both ids are fixed when the holder is created. The pay class id is taken from getItemId
         * each time a button is used.
         */
        public RateViewHolder(ActionRowBinding content, long timeCardId, long employeeId) {
            super(content.rootLayout);

            this.timeCardId = timeCardId;
            this.employeeId = employeeId;
            this.container = (LinearLayout) content.tertiaryView;
            this.rateCodeText = content.labelText;
            this.descriptionText =  this.countText = content.titleText;
            this.toggleButton = (AppCompatImageButton) content.secondaryView;
            this.toggleButton.setOnClickListener(new ActionClickListener4(this, 1));

            content.signatureOrLayout.setOnClickListener(new ClickHandler(this, 2));
            content.primaryView.setOnClickListener(new HistoryControlClickListener(this, 1));
            content.closeView.setOnClickListener(new ButtonClickListener(this, 0));
        }

        /**
         * Adds one resource row to the time card for this row's pay class. The automatic and
         * manual pay class are both set to it, and the position is 0. An item id of -1 means the
         * row has no pay class id, and nothing is inserted.
         */
        public void addPayClass() {
            // The item id is the pay class id of this row.
            if (getItemId() != -1L) {
                ContentValues cv = new ContentValues();
                cv.put("time_card_id", this.timeCardId);
                cv.put("automatic_pay_class_id", getItemId());
                cv.put("manual_pay_class_id", getItemId());
                cv.put("employee_id", this.employeeId);
                cv.put("position", 0);

                // Assign the pay class to the current time card.
                queryHandler.startInsert(1, null, CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, cv);
            }
        }

        /**
         * Deletes at most one resource: the one with the highest _id whose time card and manual
         * pay class match this row. The employee is not part of the match. If no row matches,
         * nothing is deleted.
         */
        public void removePayClass() {

            if (getItemId() != -1L) {
                String where = "_id IN (SELECT _id FROM ixnotia_resource WHERE time_card_id=? AND manual_pay_class_id=? ORDER BY _id DESC LIMIT 1)";
                String[] selectionArgs = {String.valueOf(this.timeCardId), String.valueOf(getItemId())};

                // Removes the latest resource of the time card with this pay class.
                queryHandler.startDelete(1, null, CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, where, selectionArgs);
            }
        }
    }

    /**
     * Adapter that shows the pay classes of the loader's cursor.
     *
     */
    public final class RateAdapter extends RecyclerView.Adapter {

        // This context is kept only for the service locator for the layout inflater.
        public final ContextWrapper context;
        public final int accentColor;
        public final int mutedColor;
        public final long timeCardId;
        public Cursor cursor;

        public RateAdapter(ContextWrapper context, long timeCardId) {
            super();

            // Stores the context, in a variable that will live as much as the view lives.
            this.context = context;
            this.timeCardId = timeCardId;
            // Initializes some theme specific color values.
            this.accentColor = androidx.core.content.ContextCompat.getColor(context, R.color.accent);
            this.mutedColor = androidx.core.content.ContextCompat.getColor(context, R.color.text_disabled);
            setHasStableIds(true);
        }

        /**
         * Returns the _id column for the row. It returns -1 when there is no cursor or the
         * position is outside the cursor.
         */
        @Override
        public long getItemId(int position) {
            if (this.cursor != null && this.cursor.moveToPosition(position)) {
                return this.cursor.getLong(0);
            }
            return -1L;
        }

        /**
         * Gets the total number of rows.
         *
         * @return The number of rows in the cursor, or 0 without a cursor.
         */
        @Override
        public int getItemCount() {
            return (this.cursor == null) ? 0 : this.cursor.getCount();
        }

        /**
         * Fills a row with the rate code, description and pay class count of the cursor row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RateViewHolder vh = (RateViewHolder) holder;

            // When the position is outside the cursor, the holder keeps whatever it showed before.
            if (this.cursor.moveToPosition(position)) {
                // Update the text view of the row.
                vh.rateCodeText.setText(this.cursor.getString(1));
                vh.descriptionText.setText(this.cursor.getString(2));

                // Count 0 shows the toggle in the muted color, and count 1 shows it in the accent
                // color. A count of 2 or more hides the toggle and shows the container with the
                // number instead. For example, 3 shows "3" and no toggle.
                vh.payClassCount = (this.cursor.getInt(3));
                vh.toggleButton.setVisibility(vh.payClassCount < 2 ? View.VISIBLE : View.GONE);
                vh.toggleButton.setColorFilter(vh.payClassCount == 0 ? this.mutedColor : this.accentColor);
                vh.container.setVisibility(vh.payClassCount >= 2 ? View.VISIBLE : View.GONE);
                vh.countText.setText(String.valueOf(vh.payClassCount));
            }
        }

        /**
         * Inflates a pay class row.
         *
         * @param parent
         *     The parent of the row view.
         *
         * @return A view holder for the inflated row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each required child of the row layout is looked up in turn. i always names the one
            // checked last, so the exception below can report which one is missing.
            View layout = LayoutInflater.from(this.context).inflate(2131624380, parent, false);
            int i = R.id.button;
            ImageButton button = (ImageButton) ViewBindings.findChildViewById(layout, R.id.button);
            if (button != null) {
                i = R.id.secondaryView;
                AppCompatImageButton secondaryView = (AppCompatImageButton) ViewBindings.findChildViewById(layout, R.id.secondaryView);
                if (secondaryView != null) {
                    i = R.id.tertiaryView;
                    LinearLayout tertiaryView = (LinearLayout) ViewBindings.findChildViewById(layout, R.id.tertiaryView);
                    if (tertiaryView != null) {
                        i = R.id.labelText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(layout, R.id.labelText);
                        if (textView != null) {
                            i = R.id.signatureOrImage;
                            // This view and valueText are only checked for presence. The binding
                            // does not keep either of them.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.signatureOrImage)) != null) {
                                i = R.id.signatureOrLayout;
                                RelativeLayout signatureOrLayout = (RelativeLayout) ViewBindings.findChildViewById(layout, R.id.signatureOrLayout);
                                if (signatureOrLayout != null) {
                                    i = R.id.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(layout, R.id.titleText);
                                    if (titleText != null) {
                                        i = R.id.valueText;
                                        if (((TextView) ViewBindings.findChildViewById(layout, R.id.valueText)) != null) {
                                            i = R.id.viewHistory;
                                            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(layout, R.id.viewHistory);
                                            if (closeButton != null) {
                                                ActionRowBinding binding = new ActionRowBinding(
                                                    (LinearLayout) layout,
                                                        button,
                                                    secondaryView,
                                                        tertiaryView,
                                                        textView,
                                                    signatureOrLayout,
                                                    titleText,
                                                        closeButton
                                                );
                                                // timeCardId comes from the adapter and employeeId
                                                // from the enclosing dialog.
                                                return new RateViewHolder(binding, timeCardId, employeeId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(i)));
        }
    }

    /**
     * An async query handler for updating, inserting time card resources in the Time Card content provider.
     *
     */
    public static final class QueryHandler extends AsyncQueryHandler {

        public final ContentResolver resolver;

        public QueryHandler(ContentResolver resolver) {
            super(resolver);
            this.resolver = resolver;
        }

        @Override
        public void onDeleteComplete(int t, Object cookie, int result) {
            super.onDeleteComplete(t, cookie, result);
            // Let listeners know that the data changed.
            this.resolver.notifyChange(CoreContract.PayClass.PAY_CLASS_URI, null, false);
        }

        @Override
        public void onInsertComplete(int t, Object cookie, Uri uri) {
            super.onInsertComplete(t, cookie, uri);
            // Let listeners know that the data changed.
            this.resolver.notifyChange(CoreContract.PayClass.PAY_CLASS_URI, null, false);
        }

        @Override
        public void onUpdateComplete(int t, Object cookie, int result) {
            super.onUpdateComplete(t, cookie, result);
            // Let listeners know that the data changed.
            this.resolver.notifyChange(CoreContract.PayClass.PAY_CLASS_URI, null, false);
        }
    }

    public interface PayClassQuery {

        /**
         * The projection that is used to filter the columns from the default query response with the
         * values sent in this array.
         */
        String[] projection = new String[]{
            "pay_class.".concat("_id"),
                "pay_class.".concat("rate_code"),
                "pay_class.".concat("description"),
            "pay_class_count"};
        /**
         * Select each pay class that is active, for the provided business unit and is a library item.
         */
        String librarySelection = "pay_class.".concat("is_active") + "=1 AND " +
                "pay_class.".concat("business_unit_id") + "=? AND " +
                "pay_class.".concat("is_library") + "=1";
        /**
         * Select each pay class that is active, for the provided job and business unit.
         */
        String jobSelection = "pay_class_job.".concat("is_active") + "=1 AND " +
            "pay_class.".concat("business_unit_id") + "=? AND " +
                "pay_class_job.".concat("job_id=?");
    }
}
