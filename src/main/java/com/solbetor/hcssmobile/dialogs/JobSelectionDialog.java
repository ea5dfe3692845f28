/*
 * A dialog fragment lets the user pick an active job of the current business unit, using a search
 * box, a pull-to-refresh list and sync status feedback. A CursorLoader queries the job content
 * URI, filtered by business unit and, when text is typed, by Code or Description. Each text change
 * stores the text in _searchText and restarts loader 0. Loaded rows go to JobSelectionAdapter,
 * which splits them into a recent section and an all section, each under its own header. Swiping
 * enqueues an expedited sync when online, and SyncEvent messages received between onStart and
 * onStop switch the spinner or show a retry snackbar. onCreateDialog must succeed first, because
 * the loader callbacks and onStart use the adapter and binding it builds.
 */
package com.solbetor.hcssmobile.dialogs;

import androidx.viewbinding.ViewBindings;

import strings.StringAppender;


import injection.DependencyInjector;

import app.injection2.AppPreferences;
import app.injection2.NetworkUtils;

import Ag.ViewClickListener;
import clicks.ItemClickListener;

import app.data.AccountStoreProvider;

import app.ui.binding.LinearTextBinding;
import app.ui.binding.SwitchableRootBinding;

import events.SyncEvent;

import model.SelectableJobImpl;

import app.filemanager.SectionedRecyclerAdapter;
import app.filemanager.SimpleTextWatcher;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService;
import com.solbetor.hcssmobile.sync.MainSyncWorker;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own loader callbacks and refresh listener, so every loader and swipe event lands on
 * this fragment instance.
 */
public class JobSelectionDialog extends DialogFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected in onAttach. Its config store supplies the business unit for each query and the
     * preferences the adapter reads.
     */
    @Inject public AccountStoreProvider _accountStoreProvider;
    /**
     * Registered in onStart and unregistered in onStop, so sync events reach onSyncEvent only
     * while the dialog is started.
     */
    @Inject public EventBus _eventBus;

    /**
     * Built in onCreateDialog: first is the search EditText, container the root LinearLayout, list
     * the RecyclerView and second the SwipeRefreshLayout.
     */
    public SwitchableRootBinding _binding;
    public JobSelectionAdapter _adapter;
    /**
     * Latest search text, read by onCreateLoader on every restart. Null or empty means no text
     * filter.
     */
    public String _searchText;

    /**
     * One retry action, shared by the offline snackbar and the failed-sync snackbar.
     */
    public final ViewClickListener _retryListener =
    		new ViewClickListener(this, 3);

    public OnJobSelectedListener jobSelectedListener;

    /**
     * Receives the row ID of a selected job.
     */
    public interface OnJobSelectedListener {
        void onJobSelected(long jobId);
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before later lifecycle
     * steps such as onCreateDialog read them.
     */
    @Override public final void onAttach(final Context context) {
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader ID 0 is the only loader. The search watcher restarts the same ID, so a new query
        // replaces the old one instead of running beside it.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override @SuppressLint("InflateParams") public final Dialog onCreateDialog(
            final Bundle savedInstanceState) {
        // Inflated with no parent because an AlertDialog hosts the view, hence the InflateParams
        // suppression.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_job_selection, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // one absent from the layout.
        int missingId = R.id.job_search;
        final EditText searchView = (EditText) ViewBindings.findChildViewById(view, R.id.job_search);
        if (searchView != null) {
            missingId = R.id.job_list;
            final RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.job_list);
            if (listView != null) {
                missingId = R.id.swipe_refresh;
                final SwipeRefreshLayout refreshLayout =
                        (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                if (refreshLayout != null) {
                    _binding = new SwitchableRootBinding(searchView, (LinearLayout) view, listView, refreshLayout);

                    // The config store is passed as the AppPreferences from which the adapter
                    // reads whether code or description is shown first.
                    _adapter = new JobSelectionAdapter(getContext(), this, _accountStoreProvider.getConfigStore());
                    _binding.list.setAdapter(_adapter);
                    _binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                    _binding.list.addItemDecoration(
                            new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                    ((EditText) _binding.first).addTextChangedListener(new SimpleTextWatcher() {
                        @Override public void onTextValueChanged(String text) {
                            // The text must be stored before the restart, because onCreateLoader
                            // builds its query from _searchText.
                            _searchText = text;
                            getLoaderManager().restartLoader(0, null, JobSelectionDialog.this);
                        }
                    });

                    // show() is called here, so the returned dialog is already on screen. Cancel
                    // has no listener and only dismisses.
                    return new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.select_job)
                            .setView((LinearLayout) _binding.container)
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public final Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Read on each loader creation, so a changed business unit takes effect on the next
        // restart.
        final long businessUnitId =
                _accountStoreProvider.getConfigStore().getCurrentBusinessUnitFor(getContext());
        final String[] selectionArgs;
        final String selection;

        // With text, Code and Description are both matched with LIKE. The same pattern is bound
        // twice because each ? takes its own argument: for business unit 7, args are {"7",
        // pattern, pattern}.
        if (_searchText != null && !_searchText.isEmpty()) {
            selectionArgs = new String[] {
                    String.valueOf(businessUnitId),
                    StringAppender.append(_searchText, "%", new StringBuilder("%")),
                    StringAppender.append(_searchText, "%", new StringBuilder("%"))
            };
            selection = "BusinessUnitID=? AND IsActive=1 AND (Code LIKE ? OR Description LIKE ?)";
        } else {
            // Null or empty text drops the LIKE clause, which lists every active job of the unit.
            selectionArgs = new String[] { String.valueOf(businessUnitId) };
            selection = "BusinessUnitID=? AND IsActive=1";
        }

        // Recent rows come first, ordered by RecentlySelected value and then by Code. setCursor
        // keeps that order within each section.
        return new CursorLoader(getContext(),
                HdmContract.JobColumns.uri,
                JobColumns.columns,
                selection,
                selectionArgs,
                "RecentlySelected DESC, Code ASC");
    }

    @Override public final void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // The adapter copies rows into its own lists. The loader owns the cursor, so it is not
        // closed here.
        _adapter.setCursor(data);
    }

    @Override public final void onLoaderReset(final Loader<Cursor> loader) {
        // Null empties both sections, so the adapter stops referring to the cursor being released.
        _adapter.setCursor(null);
    }

    /**
     * Delivered on the main thread, so the spinner and snackbar can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onSyncEvent(final SyncEvent event) {
        switch (event) {
            case SYNC_STARTED:
                ((SwipeRefreshLayout) _binding.second).setRefreshing(true);
                break;
            case SYNC_SUCCEEDED:
                ((SwipeRefreshLayout) _binding.second).setRefreshing(false);
                break;
            // Shows a snackbar whose retry action reuses _retryListener, then stops the spinner.
            case SYNC_FAILED:
                Snackbar.make((SwipeRefreshLayout) _binding.second, R.string.refresh_failed, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_retry, _retryListener)
                        .show();

                ((SwipeRefreshLayout) _binding.second).setRefreshing(false);
                break;
            default:
                // Any SyncEvent constant other than the three handled ones throws.
                throw new IllegalArgumentException("Unknown sync event type: " + event);
        }
    }

    /**
     * Restores the spinner from BackgroundRefreshService.activeRefresh, because sync events posted
     * while the dialog was stopped were not received. Then it wires the swipe and subscribes.
     */
    @Override public final void onStart() {
        super.onStart();

        ((SwipeRefreshLayout) _binding.second).setRefreshing(
                BackgroundRefreshService.activeRefresh != null);
        ((SwipeRefreshLayout) _binding.second).setColorSchemeResources(
                R.color.colorPrimary, R.color.relative_blue);
        ((SwipeRefreshLayout) _binding.second).setOnRefreshListener(this);

        _eventBus.register(this);
    }

    @Override public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a stopped dialog receives no sync events.
        _eventBus.unregister(this);
    }

    /**
     * Offline, no sync is queued, the spinner is cleared and the snackbar is shown. Online, the spinner is cleared
     * later by the SYNC_SUCCEEDED or SYNC_FAILED event.
     */
    @Override public final void onRefresh() {
        if (!NetworkUtils.isOnline(requireContext())) {
            Snackbar.make((SwipeRefreshLayout) _binding.second, R.string.refresh_no_connection, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_retry, _retryListener)
                    .show();
            ((SwipeRefreshLayout) _binding.second).setRefreshing(false);
            return;
        }

        // requireContext throws IllegalStateException if the fragment is no longer attached.
        MainSyncWorker.WorkScheduler.INSTANCE.enqueueExpedited(requireContext());
    }

    /**
     * Row holder for one job. The adapter refills its text views and jobId on each bind.
     */
    public static final class JobViewHolder extends RecyclerView.ViewHolder {
        public final JobSelectionDialog dialog;
        public final TextView codeView;
        public final TextView descriptionView;
        public final TextView unsentView;
        /**
         * Overwritten on each bind, so a recycled holder carries the job it currently shows.
         */
        public long jobId;

        public JobViewHolder(final LinearTextBinding binding, final JobSelectionDialog jobSelectionDialog) {
            super(binding.rootView);
            dialog = jobSelectionDialog;
            // codeView and descriptionView receive code or description depending on the sort
            // preference, so their names do not fix their content.
            codeView = binding.secondText;
            descriptionView = binding.thirdText;
            unsentView = binding.firstText;
            // The click listener is given this holder, whose jobId and dialog fields identify the
            // row when it is clicked.
            binding.secondLayout.setOnClickListener(
            		new ItemClickListener(this, 6));
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction, not in the constructor.
         */
        public TextView titleView;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Projection for the job query. setCursor reads columns by name, so their order is free, but
     * every name except Description must be present or getColumnIndexOrThrow throws.
     */
    public interface JobColumns {
        String[] columns = {
                "ID",
                "Code",
                "Description",
                "RecentlySelected",
                "UnsentCyroLia",
                "UnsentDiary",
                "UnsentPhotos",
                "UnsentMeetings",
                "UnsentInspections",
                "UnsentMaterials",
                "UnsentJHA"
        };
    }

    /**
     * Splits loaded jobs into up to two sections, recent jobs (RecentlySelected nonzero) and the
     * rest, each under a header.
     */
    public static final class JobSelectionAdapter extends SectionedRecyclerAdapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_JOB = 1;

        public final JobSelectionDialog dialog;
        public final Context context;
        /**
         * Its isSortJobPreference decides whether code or description goes in the first text view.
         */
        public final AppPreferences localeUtil;

        /**
         * setCursor assigns new lists rather than clearing these in place.
         */
        public ArrayList<JobItem> recentJobs = new ArrayList<>();
        public ArrayList<JobItem> otherJobs = new ArrayList<>();

        public JobSelectionAdapter(final Context context,
                                   final JobSelectionDialog dialog,
                                   final AppPreferences appPreferences) {
            this.context = context;
            this.dialog = dialog;
            localeUtil = appPreferences;
        }

        /**
         * Copies every row into JobItem objects, so binding no longer depends on the cursor
         * afterwards.
         */
        public final void setCursor(final Cursor cursor) {
            recentJobs = new ArrayList<>();
            otherJobs = new ArrayList<>();

            if (cursor != null && cursor.getCount() != 0) {
                // Rewinds before iterating, because the cursor may already have been moved by an
                // earlier read.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    final long jobId = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
                    final String code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                    final int descriptionIndex = cursor.getColumnIndex("Description");
                    // A missing or null Description gives a null description, while a missing ID,
                    // Code or count column throws.
                    final String description = descriptionIndex != -1 && !cursor.isNull(descriptionIndex)
                            ? cursor.getString(descriptionIndex) : null;
                    // The SelectableJob constructor throws on a null Code.
                    final SelectableJob jobItem = new SelectableJobImpl(
                            jobId,
                            code,
                            description,
                            cursor.getInt(cursor.getColumnIndexOrThrow("RecentlySelected")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentCyroLia")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentDiary")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentPhotos")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentMeetings")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentInspections")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentMaterials")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("UnsentJHA")));
                    // Zero means not recently selected. Any other value, including a negative one,
                    // goes to recentJobs, and rows keep cursor order within each list.
                    if (jobItem.recentlySelected == 0) {
                        otherJobs.add(jobItem);
                    } else {
                        recentJobs.add(jobItem);
                    }
                }

                // Both branches notify, so a null or empty cursor also clears the visible list.
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }

        /**
         * Example: 3 recent and 0 other jobs give 1. With 0 and 0 the result is 0, so no headers
         * appear.
         */
        @Override public final int getSectionCount() {
            int sectionCount = 0;
            if (!recentJobs.isEmpty()) {
                ++sectionCount;
            }
            if (!otherJobs.isEmpty()) {
                ++sectionCount;
            }
            return sectionCount;
        }

        @Override public final int getSectionItemCount(final int section) {
            // Section 0 is recentJobs only when it has items, otherwise otherJobs; section 1 is
            // always otherJobs. With no recent jobs and 5 others, section 0 reports 5.
            return (section == 0 && !recentJobs.isEmpty() ? recentJobs : otherJobs).size();
        }

        /**
         * Uses the same section-to-list mapping as getSectionItemCount and both bind methods, so
         * these must change together.
         */
        @Override public final long getItemIdAt(final int section, final int position) {
            return (section == 0 && !recentJobs.isEmpty() ? recentJobs : otherJobs)
                    .get(position)
                    .getId();
        }

        /**
         * Each section has one header type and one item type, so both view types are constants.
         */
        @Override public final int getHeaderViewType(final int section) {
            return TYPE_HEADER;
        }

        @Override public final int getSectionItemViewType(final int section) {
            return TYPE_JOB;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
            switch (type) {
                case TYPE_HEADER:
                    final View headerItem = LayoutInflater
                            .from(context)
                            .inflate(R.layout.item_job_header3, parent, false);
                    // A missing title view throws, naming its resource.
                    final TextView titleView = (TextView) ViewBindings.findChildViewById(headerItem, R.id.title);
                    if (titleView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(
                                headerItem.getResources().getResourceName(R.id.title)));
                    }
                    final HeaderViewHolder header =
                            new HeaderViewHolder((LinearLayout) headerItem);
                    header.titleView = titleView;
                    return header;
                case TYPE_JOB: {
                    final View jobItem = LayoutInflater
                            .from(context)
                            .inflate(R.layout.item_job_info, parent, false);
                    final LinearLayout jobLayout = (LinearLayout) jobItem;
                    // Same missing-view tracking as onCreateDialog: the last assigned ID is the
                    // one that failed.
                    int missingId = R.id.first_text;
                    final TextView firstText = (TextView) ViewBindings.findChildViewById(jobItem, R.id.first_text);
                    if (firstText != null) {
                        missingId = R.id.second_text;
                        final TextView secondText = (TextView) ViewBindings.findChildViewById(jobItem, R.id.second_text);
                        if (secondText != null) {
                            missingId = R.id.third_text;
                            final TextView thirdText = (TextView) ViewBindings.findChildViewById(jobItem, R.id.third_text);
                            if (thirdText != null) {
                                return new JobViewHolder(
                                        new LinearTextBinding(jobLayout, jobLayout, firstText, secondText, thirdText),
                                        dialog);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            jobItem.getResources().getResourceName(missingId)));
                }
                default:
                    // Only TYPE_HEADER and TYPE_JOB come from this adapter's type methods, so any
                    // other type throws.
                    throw new IllegalArgumentException(
                            "View type must be TYPE_HEADER or TYPE_JOB: " + type);
            }
        }

        @Override
        public final void onBindHeaderViewHolder(
                final RecyclerView.ViewHolder header,
                final int section) {
            // Follows the section mapping: the recent header appears only when recentJobs is
            // nonempty, otherwise the all header.
            if (section == 0 && !recentJobs.isEmpty()) {
                ((HeaderViewHolder) header).titleView.setText(R.string.recent);
            } else {
                ((HeaderViewHolder) header).titleView.setText(R.string.all);
            }
        }

        @Override
        public final void onBindItemViewHolder(final RecyclerView.ViewHolder viewHolder,
                                               final int section,
                                               final int position) {
            final JobViewHolder holder = (JobViewHolder) viewHolder;

            final JobItem job = (section == 0 && !recentJobs.isEmpty() ? recentJobs : otherJobs)
                    .get(position);

            // Sum of all seven unsent counts, of which only whether it exceeds zero matters. Diary
            // 2 and photos 1 give 3, which shows the notice; all zeros give no notice.
            final int unsentCount = job.getUnsentCyroLiaCount() +
                    job.getUnsentDiaryCount() +
                    job.getUnsentPhotosCount() +
                    job.getUnsentMeetingsCount() +
                    job.getUnsentInspectionsCount() +
                    job.getUnsentMaterialsCount() +
                    job.getUnsentJhaCount();

            holder.jobId = job.getId();

            // Check if we should show the job code, or the description, first
            if (localeUtil.isSortJobPreference()) {
                holder.codeView.setText(job.getCode());
                holder.descriptionView.setText(job.getDescription());
            } else {
                holder.codeView.setText(job.getDescription());
                holder.descriptionView.setText(job.getCode());
            }

            // The empty string clears a notice left by a previous job on a recycled holder.
            final String unsentCountMessage = unsentCount > 0 ?
                    context.getString(R.string.unsent_items_for_job) : "";

            holder.unsentView.setText(unsentCountMessage);
        }
    }

    /**
     * Read-only view of a job row, implemented by SelectableJob.
     */
    public abstract static class JobItem implements Comparable {
        public abstract long getId();
        public abstract String getCode();
        public abstract String getDescription();
        public abstract int getRecentlySelected();
        public abstract int getUnsentCyroLiaCount();
        public abstract int getUnsentDiaryCount();
        public abstract int getUnsentPhotosCount();
        public abstract int getUnsentMeetingsCount();
        public abstract int getUnsentInspectionsCount();
        public abstract int getUnsentMaterialsCount();
        public abstract int getUnsentJhaCount();

        @Override
        public final int compareTo(final Object o) {
            final JobItem another = (JobItem) o;
            return another.getRecentlySelected() == getRecentlySelected()
                    ? another.getCode().compareTo(getCode())
                    : another.getRecentlySelected() - getRecentlySelected();
        }
    }
}
