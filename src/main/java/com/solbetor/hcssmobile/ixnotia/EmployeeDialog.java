/*
 * Shows a dialog that lists employees from a content provider through a cursor loader, filtered by
 * typed search text and by either the current business unit or the current job. onCreate reads the
 * required time card id and multiple-jobs flag from the arguments, and onAttach takes the host as
 * the selection listener. onCreateDialog builds the views and adapter, and onActivityCreated
 * starts loader 1, which is restarted whenever the search text or the time card changes. Between
 * onStart and onStop the fragment listens on the event bus, so sync events drive the swipe-refresh
 * spinner. Each row keeps its employee id, pay class and job count so its click handlers can
 * report a choice back to the host.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.DateRangeClickListener;
import app.callbacks2.FilterToggleClickListener;
import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.data.QueryBuilder;
import app.filemanager.SimpleTextWatcher;
import app.injection2.AppPreferences;
import app.injection2.NetworkUtils;
import app.listeners3.EmployeeClickListener;
import app.listeners3.HiltEmployeeDialog;
import app.listeners3.MultiActionClickListener2;
import app.ui.binding.SearchToolbarBinding;
import app.ui.binding.ToolbarPanelBinding;
import app.ui.click.DatePickerClickListener;
import app.ui.click.DialogCancelClickListener;
import android.content.ContextWrapper;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.core.CoreSyncWorker;
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;
import com.solbetor.hcssmobile.views.SearchEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.TimeCardChangedEvent;
import events.CoreSyncEvent;
import com.solbetor.hcssmobile.R;

/**
 * Acts as its own loader callback and swipe-refresh listener, so a single loader id 1 and the
 * refresh gesture both route back into this instance.
 */
public class EmployeeDialog extends HiltEmployeeDialog implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; the loader, lifecycle and event
     * callbacks reach the views through it.
     */
    public SearchToolbarBinding binding;
    public EmployeeAdapter adapter;
    public EmployeeDialogListener listener;
    /**
     * Latest text from the search box; onCreateLoader reads it each time the loader is restarted,
     * and null or empty means no text filter.
     */
    public String searchText;
    /**
     * Starts from the arguments and is replaced when a time card change event arrives; it is the
     * first selection argument in every query.
     */
    public long timeCardId;
    /**
     * Forces the library query and affects the add button; rows also pass it on as requestsJob.
     */
    public boolean hasMultipleJobs;

    @Inject public CursorLoaders cursorLoaderFactory;
    @Inject public AccountStoreProvider accountSettingsProvider;
    @Inject public EventBus syncEventBus;

    @Inject public Account account;

    /**
     * Both column arrays keep the same order, so the adapter reads id, code, description,
     * accounting code, pay class and count by position whichever query ran.
     */
    public interface EmployeeQuery {
        String[] employeeColumns = {
                "employee._id",                  //  0
                "employee.code",                 //  1
                "employee.description",          //  2
                "employee.accounting_code",      //  3
                "pay_class._id",                 //  4
                "employee_count"                 //  5
        };

        String[] employeeJobColumns = {
                "employee._id",
                "employee.code",
                "employee.description",
                "employee.accounting_code",
                "employee_job.pay_class_id",
                "employee_count"
        };

        /**
         * Used in library mode: active library employees of one business unit that have a guid and
         * a pay class.
         */
        String libraryEmployeeSelection =
                "employee.business_unit_id" + "=? AND " +
                        "employee.is_library" + "=1 AND " +
                        "employee.is_active" + "=1 AND " +
                        "employee.guid" + " IS NOT NULL AND " +
                        "employee.pay_class_id IS NOT NULL";

        /**
         * Used in job mode: employees actively assigned to one job that have a guid and a pay
         * class.
         */
        String jobEmployeeSelection =
                "employee_job.job_id" + "=? AND " +
                        "employee_job.is_active" + "=1 AND " +
                        "employee.guid" + " IS NOT NULL AND " +
                        "employee.pay_class_id IS NOT NULL";

        /**
         * Both queries sort by employee code ascending.
         */
        String sortOrder = "employee." + "code" + " ASC";
    }

    public interface PayAdjustmentQuery {
        String[] payAdjustmentColumns = {"ixnotia_pay_adjustment._id"};
        /**
         * Matches active pay adjustments for one employee, whose id binds to the single
         * placeholder.
         */
        String payAdjustmentSelection = "employee." + "_id" + " =? AND ixnotia_pay_adjustment.is_active=1 ";
    }

    public interface DefaultPayAdjustmentQuery {
        String[] jobPayAdjustmentColumns = {"ixnotia_pay_adjustment._id"};
        /**
         * Takes two arguments in order: the employee id, then the job id of the default pay
         * adjustment.
         */
        String defaultPayAdjustmentSelection = "employee." + "_id" + " =? AND ixnotia_default_pay_adjustment_job.job_id=? AND ixnotia_pay_adjustment.is_active=1 ";
    }

    public interface LibraryPayAdjustmentQuery {
        String[] libraryPayAdjustmentColumns = {"use_library_pay_adjustment"};
    }

    /**
     * Shared as the action of both the offline snackbar and the sync-failed snackbar.
     */
    public final DialogCancelClickListener retryListener = new DialogCancelClickListener(this, 1);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflates the dialog layout with no parent, because the AlertDialog hosts the root view.
        View view = getLayoutInflater().inflate(2131624142, null, false);
        // Holds the id of the view looked up last, so if a lookup fails the exception below names
        // that view.
        int missingId = 2131428453;
        SearchEditText searchInput = (SearchEditText) ViewBindings.findChildViewById(view, R.id.employee_search);
        if (searchInput != null) {
            missingId = 2131428468;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.employee_list);
            if (itemList != null) {
                missingId = 2131428490;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.equipment_empty_text);
                if (titleView != null) {
                    missingId = 2131430535;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                    if (refreshLayout != null) {
                        missingId = 2131430731;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.equipment_toolbar);
                        if (toolbar != null) {
                            missingId = 2131430739;
                            Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.equipment_add_button);
                            if (actionButton != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                // Built only once every required child view has been found.
                                binding = new SearchToolbarBinding(actionButton, rootLayout, titleView, toolbar, itemList, refreshLayout, searchInput);

                                // The listener was set in onAttach, which runs before
                                // onCreateDialog.
                                adapter = new EmployeeAdapter((ContextWrapper) getContext(), listener);
                                binding.itemList.setAdapter(adapter);
                                binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                binding.itemList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                                binding.toolbar.setTitle(2132017238);
                                // Must run after binding is assigned because it writes to the
                                // action button.
                                updateAddButton();

                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setView(binding.rootView);
                                // The positive button gets no listener, so a click only closes the
                                // dialog.
                                builder.setPositiveButton(2132017933, null);
                                // show() creates the dialog right away; getButton needs that,
                                // because it returns a button only after the dialog has been
                                // created.
                                AlertDialog g = builder.show();
                                g.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), 2131099725));
                                // Stops an outside touch from closing the list, so a stray tap
                                // does not lose the search.
                                g.setCanceledOnTouchOutside(false);
                                // The window can be null, so it is checked before asking the
                                // window to resize around the keyboard.
                                if (g.getWindow() != null)
                                    g.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                                // Each edit stores the text and restarts loader 1, so
                                // onCreateLoader rebuilds the query with the new filter. The null
                                // args are fine because onCreateLoader does not read its bundle.
                                binding.searchInput.getSearchText().addTextChangedListener(new SimpleTextWatcher() {
                                    @Override
                                    public final void onTextValueChanged(String text) {
                                        searchText = text;
                                        getLoaderManager().restartLoader(1, null, EmployeeDialog.this);
                                    }
                                });

                                // The add button's click handling is passed to a separate listener
                                // object that holds this fragment.
                                binding.actionButton.setOnClickListener(new DatePickerClickListener(this, 1));

                                return g;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then names the view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references once the view is gone; the event bus is already unregistered in
        // onStop by then.
        binding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the same id 1 as the restart calls, so a restart replaces this loader instead of
        // adding a second one.
        getLoaderManager().initLoader(1, getArguments(), this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails fast with a
        // ClassCastException.
        if (context instanceof EmployeeDialogListener)
            listener = (EmployeeDialogListener) context;
        else
            throw new ClassCastException(context + " must implement EmployeeDialogListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required. A missing key falls back to the Bundle defaults, 0 for the id
        // and false for the flag.
        BaseBundle args = getArguments();
        if (args != null) {
            timeCardId = args.getLong("args_time_card_id");
            hasMultipleJobs = args.getBoolean("args_has_multiple_jobs_flag");
        } else
            throw new IllegalStateException("EmployeeDialog was initialized with no arguments.");
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        AppPreferences prefs = accountSettingsProvider.getConfigStoreFor(account);
        String businessUnitId = String.valueOf(prefs.getCurrentBusinessUnitFor(getContext()));
        String jobId = String.valueOf(prefs.getCurrentJobFor(getContext()));
        // Preferences are read again on each load, so a restart picks up a changed business unit
        // or job.
        boolean isSourceLibrary = prefs.isSourceLibrary();

        // Library mode is used when the time card covers several jobs or the account's source is
        // the library; for example, hasMultipleJobs false with a library source still gives
        // library mode.
        boolean isLibraryEmployee = hasMultipleJobs || isSourceLibrary;

        String select = isLibraryEmployee
                ? EmployeeQuery.libraryEmployeeSelection
                : EmployeeQuery.jobEmployeeSelection;
        // The time card id comes first, then the business unit id in library mode or the job id in
        // job mode.
        String[] selectArgs = isLibraryEmployee
                ? new String[]{String.valueOf(timeCardId), businessUnitId}
                : new String[]{String.valueOf(timeCardId), jobId};
        QueryBuilder qb = new QueryBuilder();
        qb.where(select, selectArgs);

        // The search text is wrapped in percent signs so LIKE finds it anywhere, e.g. "ab" becomes
        // "%ab%". That one value is bound to each of the three placeholders for code, description
        // and accounting code.
        if (!TextUtils.isEmpty(searchText)) {
            String likeText = "%" + searchText + "%";
            qb.where(
                    "(" +
                            "employee.code" + " LIKE ? OR " +
                            "employee.description" + " LIKE ? OR " +
                            "employee.accounting_code" + " LIKE ?" +
                            ")",
                    new String[]{likeText, likeText, likeText}
            );
        }

        // The mode chosen above also picks the URI and column list: the employee pay class URI for
        // library mode, the employee job pay class URI otherwise.
        return isLibraryEmployee ?
                cursorLoaderFactory.createLoader(
                        getContext(),
                        CoreContract.Employee.EMPLOYEE_PAY_CLASS_URI,
                        EmployeeQuery.employeeColumns,
                        qb.selection.toString(),
                        qb.getSelectionArgs(),
                        EmployeeQuery.sortOrder) :
                cursorLoaderFactory.createLoader(
                        getContext(),
                        CoreContract.Employee.EMPLOYEE_JOB_PAY_CLASS_URI,
                        EmployeeQuery.employeeJobColumns,
                        qb.selection.toString(),
                        qb.getSelectionArgs(),
                        EmployeeQuery.sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor is treated as empty, so the empty text shows and the list hides.
        boolean isDataEmpty = data == null || data.getCount() == 0;
        binding.titleView.setVisibility(isDataEmpty ? View.VISIBLE : View.GONE);
        binding.itemList.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
        // The adapter reads this cursor directly for its count, ids and bindings, so every row is
        // refreshed afterwards.
        adapter.cursor = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clearing the cursor makes getItemCount return 0 and getItemId return -1 until new data
        // arrives.
        adapter.cursor = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the spinner in step with a time card sync that is already running, since its
        // start event may have come while this fragment was stopped.
        binding.refreshLayout.setRefreshing(TimeCardSyncWorker.isRunning.get());
        binding.refreshLayout.setColorSchemeResources(2131099725, 2131100685);
        binding.refreshLayout.setOnRefreshListener(this);
        // Registration lasts only from onStart to onStop, so the MAIN-thread handlers run only
        // while the view and binding exist.
        syncEventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        syncEventBus.unregister(this);
    }

    @Override
    public void onRefresh() {
        // Does nothing if a core sync is already running or the fragment is detached from its
        // context.
        Context context = getContext();
        if (CoreSyncWorker.running.get() || context == null)
            return;

        // With a network the core sync is queued and its events will later drive the spinner.
        // Without one the spinner stops at once and a snackbar offers retry.
        if (NetworkUtils.isNetworkAvailable(context))
            CoreSyncWorker.enqueueAll(requireContext());
        else {
            binding.refreshLayout.setRefreshing(false);

            Snackbar snackbar = Snackbar.make(binding.refreshLayout, 2132019378, Snackbar.LENGTH_LONG);
            snackbar.setAction(2132019379, retryListener);
            snackbar.show();
        }
    }

    /**
     * Handles listening for shared {@link CoreSyncEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(CoreSyncEvent syncEvent) {
        // A failure shows a snackbar with retry and stops the spinner, a start shows the spinner,
        // and a success stops it; any other event value is ignored.
        switch (syncEvent) {
            case SYNC_FAILED:
                Snackbar snackbar = Snackbar.make(binding.refreshLayout, 2132019377, Snackbar.LENGTH_LONG);
                snackbar.setAction(2132019379, retryListener);
                snackbar.show();

                binding.refreshLayout.setRefreshing(false);
                break;
            case SYNC_STARTED:
                binding.refreshLayout.setRefreshing(true);
                break;
            case SYNC_SUCCEEDED:
                binding.refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceChanged(TimeCardChangedEvent businessUnitDao) {
        // Takes the new time card id and restarts the loader, because that id is the first
        // selection argument.
        timeCardId = businessUnitDao.timeCardId;
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Sets the add button's label by library mode and enables it only when the account allows
     * adding resources from the library (default true) and either the job source check passes or
     * the time card has a single job. For example, multiple jobs with that check false leaves the
     * button disabled.
     */
    public void updateAddButton() {
        boolean isSourceJob = accountSettingsProvider.getHeavyJobStoreFor(account).isHeavyJobOne();
        boolean allowHasResources = accountSettingsProvider.getHeavyJobStoreFor(account).prefs.getBoolean("pref_allow_add_resources_from_library", true);

        boolean isLibrary = accountSettingsProvider.getConfigStoreFor(account).isSourceLibrary() || hasMultipleJobs;

        binding.actionButton.setText(isLibrary ? 2132019395 : 2132019394
        );
        binding.actionButton.setEnabled(allowHasResources && (isSourceJob || !hasMultipleJobs));
    }

    /**
     * Implemented by the host activity, as enforced in onAttach.
     */
    public interface EmployeeDialogListener {
        void onEmployeeSelected(long employeeId, long payClassId, boolean requestsJob);

        void onEmployeeAdded(long employeeId);
    }

    /**
     * Reads rows straight from the loader's cursor; stable ids come from the employee id in column
     * 0.
     */
    public final class EmployeeAdapter extends RecyclerView.Adapter {
        public final ContextWrapper context;
        public final int accentColor;
        public final int disabledColor;
        public Cursor cursor;

        public EmployeeAdapter(ContextWrapper context, EmployeeDialogListener listener) {
            this.context = context;
            EmployeeDialog.this.listener = listener;

            // The two tints for the per-row add button: accent when the employee has jobs,
            // disabled colour when the count is zero.
            accentColor = ContextCompat.getColor(context, 2131099725);
            disabledColor = ContextCompat.getColor(context, 2131100889);

            setHasStableIds(true);
        }

        @Override
        public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Same missingId pattern as onCreateDialog: the id of the last lookup is reported if a
            // required view is absent.
            View view = LayoutInflater.from(context).inflate(2131624302, parent, false);
            int missingId = 2131427495;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.employee_info_button);
            if (backButton != null) {
                missingId = 2131428445;
                AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.employee_add_button);
                if (actionButton != null) {
                    missingId = 2131428451;
                    LinearLayout panelLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.employee_jobs_layout);
                    if (panelLayout != null) {
                        missingId = 2131428462;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.employee_job_count);
                        if (titleView != null) {
                            missingId = 2131428463;
                            // The jobs icon is only checked for presence and is not kept in the
                            // binding.
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.employee_jobs_icon) != null) {
                                missingId = 2131428464;
                                RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.employee_row);
                                if (overlayLayout != null) {
                                    missingId = 2131428465;
                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(view, R.id.employee_name);
                                    if (labelOne != null) {
                                        missingId = 2131428466;
                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, R.id.employee_code);
                                        if (labelTwo != null) {
                                            missingId = 2131428467;
                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, R.id.employee_description);
                                            if (labelThree != null) {
                                                missingId = 2131430109;
                                                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.employee_close_button);
                                                if (closeButton != null) {
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    ToolbarPanelBinding binding = new ToolbarPanelBinding(rootLayout, backButton, actionButton, panelLayout, titleView,
                                                            overlayLayout, labelOne, labelTwo, labelThree, closeButton);
                                                    return new EmployeeViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        @Override
        public long getItemId(int position) {
            // Returns -1 when there is no cursor or the position is past its end.
            return cursor != null && cursor.moveToPosition(position) ? cursor.getLong(0) : -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EmployeeViewHolder vh = (EmployeeViewHolder) holder;
            // Leaves the holder unchanged if the cursor cannot move to the position.
            if (!cursor.moveToPosition(position))
                return;

            vh.employeeId = cursor.getLong(0);
            // A null pay class stays null rather than 0, so onRowClick can tell that the row has
            // none.
            vh.payClassId = cursor.isNull(4) ? null : cursor.getLong(4);
            vh.nameText.setText(cursor.getString(1));
            vh.codeText.setText(cursor.getString(2));
            vh.descriptionText.setText(cursor.getString(3));
            // The count in column 5 drives the row. Below 2 the add button shows and the jobs
            // panel hides; at 0 the button takes the disabled tint. A count of 3 hides the button
            // and shows the panel with the text "3".
            vh.jobCount = cursor.getInt(5);
            vh.actionButton.setVisibility(vh.jobCount < 2 ? View.VISIBLE : View.GONE);
            vh.actionButton.setColorFilter(vh.jobCount == 0 ? disabledColor : accentColor);
            vh.multipleJobsLayout.setVisibility(vh.jobCount < 2 ? View.GONE : View.VISIBLE);
            vh.accountingCodeText.setText(String.valueOf(vh.jobCount));
        }

        @Override
        public int getItemCount() {
            // A null cursor counts as zero rows, so onBindViewHolder is not called before data
            // arrives.
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /**
     * Holds the state of the row it was last bound to, so its click handlers act on that row's
     * employee.
     */
    public final class EmployeeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps a reference to the enclosing dialog for the click listeners built from this
         * holder.
         */
        public final EmployeeDialog dialog = EmployeeDialog.this;
        public final TextView nameText;
        public final TextView codeText;
        public final TextView descriptionText;
        public final TextView accountingCodeText;
        public final LinearLayout multipleJobsLayout;
        public final AppCompatImageButton actionButton;
        public int jobCount;
        /**
         * A boxed Long so that no pay class can be stored as null.
         */
        public Long payClassId;
        public long employeeId;

        public EmployeeViewHolder(ToolbarPanelBinding binding) {
            super(binding.rootView);
            nameText = binding.labelOne;
            codeText = binding.labelTwo;
            descriptionText = binding.labelThree;
            multipleJobsLayout = binding.panelLayout;
            accountingCodeText = binding.titleView;
            actionButton = binding.actionButton;

            // Each listener object receives this holder, so it reads the holder's current ids when
            // clicked.
            actionButton.setOnClickListener(new EmployeeClickListener(this));
            binding.backButton.setOnClickListener(new MultiActionClickListener2(this, 0));
            binding.overlayLayout.setOnClickListener(new FilterToggleClickListener(this, 1));
            binding.closeButton.setOnClickListener(new DateRangeClickListener(this, 1));
        }

        /**
         * Uses the ids stored by the last onBindViewHolder call, so it reflects the position
         * currently shown.
         */
        public void onRowClick() {
            // The dialog's hasMultipleJobs flag is passed as requestsJob.
            // A row without a pay class reports no selection.
            if (payClassId == null)
                return;
            listener.onEmployeeSelected(employeeId, payClassId, hasMultipleJobs);
        }
    }
}
