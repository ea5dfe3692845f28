/*
 * Shows job hours for employees as a sectioned list. Each section has a header row with the
 * employee name and child rows with a job title and five totals. onCreate reads the employee id
 * and an optional filter id from the arguments and restores two connectivity flags. onCreateView
 * builds the binding and the adapter. onStart reads the current business unit from the account
 * database, and the result goes to a PhotoCallback on the main thread. updateView uses the
 * connectivity flags to pick a loading, toolbar-only or empty layout. In the loading case,
 * loadHours hands a TimeCardTask to the io scheduler with the date of the time card's header.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import app.timecard.TimeCard2;

import android.accounts.Account;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.model3.BusinessUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.logout.TimeCardTask;
import account.AccountUtils;
import app.callbacks2.KindedClickListener;
import app.listeners2.PhotoCallback;
import app.filemanager.SectionedRecyclerAdapter;
import app.ui.binding.ProgressRecyclerBinding;
import api.TimeCardApi;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse;

import org.joda.time.LocalDate;

public class HoursReportFragment extends CyroLiaBaseFragment {
    /**
     * The argument keys are read back in onCreate, and the KEY_ constants are used by both
     * onSaveInstanceState and onCreate, so each pair must stay identical.
     */
    private static final String ARG_CURRENT_EMPLOYEE = "arg_current_employee";
    private static final String ARG_FILTERED_RESOURCE_ID
        = "arg_filtered_resource_id";
    private static final String KEY_SHOULD_LOAD = "key_should_load";
    private static final String KEY_IS_CELLULAR_CONNECTED
        = "key_is_cellular_connected";

    public TimeCardApi reportPresenter;
    public DatabaseManager reportClient;
    public AccountStoreProvider reportService;

    /**
     * Both flags are only ever OR-ed to true in updateView and go back to false together when the
     * device is offline. They survive recreation through the saved state.
     */
    public boolean shouldLoad;
    public boolean isCellularConnected;

    public long employeeId;
    /**
     * Holds -1 when newInstance was given a null filter, because onCreate reads it with -1 as the
     * default.
     */
    public long filteredResourceId;

    public Gson gson;
    public HoursAdapter adapter;
    public BusinessUnit networkState;
    public ProgressRecyclerBinding binding;
    public Disposable loadSubscription;

    /**
     * A null filteredSectionIndex leaves its key out of the bundle, which later reads back as -1.
     */
    public static HoursReportFragment newInstance(final long accountResourceId,
        final Long filteredSectionIndex) {
        final Bundle args = new Bundle();
        args.putLong(ARG_CURRENT_EMPLOYEE, accountResourceId);
        if (filteredSectionIndex != null) {
            args.putLong(ARG_FILTERED_RESOURCE_ID, filteredSectionIndex);
        }
        final HoursReportFragment fragment = new HoursReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sections map to report.getEmployees() and items map to each employee's getJobHours(). The
     * header and child types here, 1 and 2, are the values that onCreateViewHolder checks.
     */
    public static final class HoursAdapter extends SectionedRecyclerAdapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_CHILD = 2;
        public final LayoutInflater inflater;

        public JobHourResponse report;

        public HoursAdapter(final Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getSectionCount() {
            // A null report counts as zero sections, so nothing is drawn before a report is
            // assigned.
            return (report == null) ? 0 : report.getEmployees().size();
        }

        @Override
        public final int getSectionItemCount(final int section) {
            // Unlike getSectionCount, this dereferences report with no null check, so it is only
            // valid for a section index below a non-zero getSectionCount.
            return report.getEmployees().get(section).getJobHours().size();
        }

        @Override
        public final int getHeaderViewType(final int section) {
            return 1;
        }

        @Override
        public final int getSectionItemViewType(final int section) {
            return 2;
        }

        @Override
        public final long getItemIdAt(final int section, final int relativePosition) {
            return report.getEmployees()
                .get(section)
                .getJobHours()
                .get(relativePosition)
                .hashCode();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
            if (viewType == TYPE_HEADER) {
                final View view = inflater
                    .inflate(R.layout.viewholder_header_jobhour, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                final TextView headerView = (TextView) view;
                final HeaderViewHolder holder = new HeaderViewHolder(headerView);
                holder.headerView = headerView;
                return holder;
            } else if (viewType == TYPE_CHILD) {
                final View view = inflater
                    .inflate(R.layout.viewholder_child_jobhour, parent, false);
                // Bind the row views, reporting the first missing id
                int missingId = 2131428995;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_title);
                if (titleView != null) {
                    missingId = 2131430736;
                    final TextView firstValueView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_first_value);
                    if (firstValueView != null) {
                        missingId = 2131430737;
                        final TextView secondValueView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_second_value);
                        if (secondValueView != null) {
                            missingId = 2131430817;
                            final TextView fourthValueView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_fourth_value);
                            if (fourthValueView != null) {
                                missingId = 2131430987;
                                final TextView thirdValueView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_third_value);
                                if (thirdValueView != null) {
                                    missingId = 2131430989;
                                    final TextView fifthValueView = (TextView) ViewBindings.findChildViewById(view, R.id.job_hour_fifth_value);
                                    if (fifthValueView != null) {
                                        // The inflated root itself is cast to LinearLayout and
                                        // becomes the holder's itemView.
                                        final LinearLayout rowLayout = (LinearLayout) view;
                                        final ChildViewHolder holder = new ChildViewHolder(rowLayout);
                                        holder.titleView = titleView;
                                        holder.firstValueView = firstValueView;
                                        holder.thirdValueView = thirdValueView;
                                        holder.fourthValueView = fourthValueView;
                                        holder.secondValueView = secondValueView;
                                        holder.fifthValueView = fifthValueView;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Any view type other than the header or child value fails fast here.
            throw new IllegalArgumentException("Illegal viewType: " + viewType);
        }

        @Override
        public final void onBindHeaderViewHolder(
                final RecyclerView.ViewHolder holder, final int sectionPosition) {
            final HeaderViewHolder jobhours = (HeaderViewHolder) holder;
            final JobHourResponse.EmployeeHoursData employee = report.getEmployees()
                    .get(sectionPosition);
            jobhours.headerView.setText(employee.getEmployee());
        }

        @Override
        public final void onBindItemViewHolder(
                final RecyclerView.ViewHolder holder,
                final int sectionPosition,
                final int relativePosition) {
            final ChildViewHolder jobhours = (ChildViewHolder) holder;
            final JobHourResponse.JobHours jobHours = report.getEmployees()
                    .get(sectionPosition)
                    .getJobHours()
                    .get(relativePosition);
            jobhours.titleView.setText(jobHours.getJob());
            final String regularHours = jobHours.getTotals().getWorkedToday();
            setTextOrPlaceholder(jobhours.firstValueView, regularHours);
            final String overtimeHours = jobHours.getTotals().getWorkedWeek();
            setTextOrPlaceholder(jobhours.thirdValueView, overtimeHours);
            final String doubleOvertimeHours = jobHours.getTotals().getOtherWeek();
            setTextOrPlaceholder(jobhours.fourthValueView, doubleOvertimeHours);
            final String plus2Hours = jobHours.getTotals().getOtherToday();
            setTextOrPlaceholder(jobhours.secondValueView, plus2Hours);
            final String plus3Hours = jobHours.getTotals().getTotal();
            setTextOrPlaceholder(jobhours.fifthValueView, plus3Hours);
        }

        public static void setTextOrPlaceholder(final TextView textView, final String string) {
            // Both null and "" show the jhr_placeholder string. A value such as " " is not empty,
            // so it is shown as it is.
            if (string == null || string.isEmpty()) {
                textView.setText(R.string.jhr_placeholder);
            } else {
                textView.setText(string);
            }
        }
    }

    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView firstValueView;
        public TextView thirdValueView;
        public TextView fourthValueView;
        public TextView secondValueView;
        public TextView fifthValueView;

        public ChildViewHolder(final View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;

        public HeaderViewHolder(final View view) {
            super(view);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // base class's attach logic runs.
        DependencyInjector.get(context)
            .inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final String key1 = ARG_CURRENT_EMPLOYEE;
            // If the key is absent, Bundle.getLong returns 0, so employeeId is 0 when no employee
            // argument was passed.
            employeeId = arguments.getLong(key1);
            final String key2 = ARG_FILTERED_RESOURCE_ID;
            filteredResourceId = arguments.getLong(key2, -1L);
        }
        // On a fresh start there is no saved state, so both flags keep their default of false.
        if (savedInstanceState != null) {
            final String key3 = KEY_SHOULD_LOAD;
            shouldLoad = savedInstanceState.getBoolean(key3, false);
            final String key4 = KEY_IS_CELLULAR_CONNECTED;
            isCellularConnected = savedInstanceState.getBoolean(key4, false);
        }
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final int viewId = R.layout.tco_fragment_recycler;
        final View view = inflater.inflate(viewId, container, false);
        final RelativeLayout rootLayout = (RelativeLayout) view;
        // Bind the child views, reporting the first missing id
        int missingId = 2131428834;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.hours_report_list);
        if (recyclerView != null) {
            missingId = 2131429516;
            final LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hours_report_empty);
            if (emptyLayout != null) {
                missingId = 2131429531;
                final LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hours_report_toolbar);
                if (toolbarLayout != null) {
                    missingId = 2131429877;
                    final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.hours_report_progress);
                    if (progressBar != null) {
                        missingId = 2131430124;
                        final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hours_report_footer);
                        if (footerLayout != null) {
                            missingId = 2131430476;
                            final TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.hours_report_message);
                            if (messageView != null) {
                                missingId = 2131430904;
                                final Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.hours_report_retry);
                                if (retryButton != null) {
                                    binding = new ProgressRecyclerBinding(rootLayout, recyclerView, emptyLayout,
                                        toolbarLayout, progressBar, footerLayout, messageView, retryButton);
                                    // A new adapter, with no report yet, is created for every new
                                    // view, and the field points to the latest one.
                                    binding.recyclerView.setAdapter((adapter = new HoursAdapter(requireContext())));
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                    // The retry button's clicks go to a KindedClickListener built
                                    // with this fragment and kind 1.
                                    binding.retryButton.setOnClickListener(new KindedClickListener(this, 1));
                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every path in updateView dereferences binding, so updateView needs a live view between
        // onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final String key1 = KEY_SHOULD_LOAD;
        outState.putBoolean(key1, shouldLoad);
        final String key2 = KEY_IS_CELLULAR_CONNECTED;
        outState.putBoolean(key2, isCellularConnected);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Disposing any earlier subscription first keeps at most one database read active when
        // onStart runs again.
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        // Reads the account's current business unit once, its first row. The work runs
        // on the shared worker and the result is delivered on the main thread.
        loadSubscription = reportClient.getDatabase(AccountUtils.getAccount(requireContext())).syncDao()
            .observeEntityById(reportService.getConfigStore().getCurrentBusinessUnitFor(requireContext()))
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PhotoCallback(this, 1));
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (loadSubscription != null) {
            // The field is not cleared afterwards. A later onStart disposes it again, which is a
            // no-op for an already disposed RxJava Disposable.
            loadSubscription.dispose();
        }
    }

    @Override
    public final void updateView() {
        // Make sure device is connected.
        isCellularConnected |= NetworkUtils.isConnected(requireContext(), ConnectivityManager.TYPE_MOBILE);
        shouldLoad |= NetworkUtils.isConnected(requireContext(), ConnectivityManager.TYPE_WIFI);
        // Offline resets both flags. For example, a device that was on Wi-Fi and is now offline
        // falls to the empty layout below, not the loading one.
        if (!NetworkUtils.isOnline(requireContext())) shouldLoad = isCellularConnected = false;

        // Only Wi-Fi, whether current or seen earlier, leads to a load. Mobile alone only shows
        // the toolbar. This branch does not change footerLayout.
        if (shouldLoad) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE); // loading indicator

            // Setting the progress bar visible does not guarantee a request, because loadHours can
            // return without doing anything.
            loadHours();

        } else if (isCellularConnected) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);

        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request inputs and runs the TimeCardTask off the main thread on the io scheduler.
     */
    public final void loadHours() {
        final Context applicationContext = requireContext().getApplicationContext();
        final Account account = AccountUtils.getAccount(applicationContext);
        // Returns silently unless the time card, the business unit held in networkState and the
        // account are all present and shouldLoad is still true.
        if (timeCard == null
            || networkState == null
            || applicationContext == null
            || account == null
            || !shouldLoad) {
            return;
        }
        // The task is given the date of the time card header's entity, so the hours loaded belong
        // to that day.
        final LocalDate date = timeCard.getHeader().getEntity()
            .getLocalDate();

        Schedulers.io().scheduleDirect(new TimeCardTask(this, account, date, 1));
    }
}
