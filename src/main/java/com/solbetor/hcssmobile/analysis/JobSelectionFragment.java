/*
 * Shows a sortable, filterable list of jobs and reports selection changes to the hosting activity,
 * which must implement OnJobSelectedListener. Filter values live in fields, survive recreation
 * through the saved-state bundle, and are handed to the filter dialog and to a JobListLoader
 * started in onActivityCreated. onCreateLoader hides the list and reports no selection;
 * onLoadFinished shows the results and, in two-pane layouts, selects the remembered or first job.
 * Sort type and direction are read from preferences in onCreate, applied to the adapter and arrow
 * icons in onCreateView, changed by header clicks and written back in onDestroy.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.JobSelectionAdapter;
import app.analysis.JobListLoader;
import app.analysis.DateRange;

import injection.DependencyInjector;

import app.injection2.JobPrefs;

import app.data.AccountStoreProvider;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import androidx.core.app.NavUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.service.responses.EquipmentList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JobSelectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<EquipmentList.VarianceCode>> {

    /**
     * The default window runs from epoch 0 to the moment this fragment is constructed; restored
     * state replaces both ends.
     */
    public long filterStartDate = 0L;
    public long filterEndDate = System.currentTimeMillis();
    public DateRange filterDateRange = DateRange.ALL_TIME;
    /**
     * May be null; it is copied when saved or given to the dialog, and passed as-is to the loader
     * and the listener.
     */
    public ArrayList<String> foremen;

    /**
     * Clicking the active header flips the direction and animates its arrow; clicking another
     * header switches the sort type, resets to ascending and moves the visible arrow. In both
     * cases the adapter gets the new comparator and its current items are re-sorted in place.
     */
    public final View.OnClickListener sortHeaderClickListener = v -> {
        final int oldSortType = this.sortType;
        final ImageView oldSortIcon = this.activeSortIcon;

        switch (v.getId()) {
            case R.id.header_code:
                this.sortType = SORT_TYPE_CODE;
                break;
            case R.id.header_description:
                this.sortType = SORT_TYPE_DESCRIPTION;
                break;
            case R.id.header_variance:
                this.sortType = SORT_TYPE_VARIANCE;
                break;
            default:
                // Only the three header ids registered in onCreateView reach this listener.
                throw new IllegalArgumentException("Unknown header registered for sorting");
        }

        // sortIconFor returns fields that are assigned in onCreateView, so this needs the view to
        // exist before any header click.
        this.activeSortIcon = sortIconFor(this.sortType);

        if (oldSortType != this.sortType) {
            this.sortAscending = true;

            // new sort type
            oldSortIcon.setVisibility(View.GONE);
            this.activeSortIcon.setVisibility(View.VISIBLE);
            this.activeSortIcon.setRotation(0f);
        } else {
            // same sort type, reverse order and animate
            this.sortAscending = !this.sortAscending;
            // The rotation is set first so the arrow rests in its new direction, then the loaded
            // rotate animation plays on top of it.
            this.activeSortIcon.setRotation(this.sortAscending ? 0f : 180f);
            this.activeSortIcon.startAnimation(this.arrowAnimation);
        }
        final Comparator<EquipmentList.VarianceCode> comparator =
                sortComparator(this.sortType, this.sortAscending);
        // The comparator is stored on the adapter before its current list is re-sorted with it.
        this.adapter.comparator = comparator;
        final List<EquipmentList.VarianceCode> jobs = this.adapter.items;
        // items can be null, for example after onLoaderReset passes null, and then there is
        // nothing to sort.
        if (jobs != null) {
            Collections.sort(jobs, comparator);
            // Every row is refreshed because a re-sort can move any item to any position.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }
    };
    public JobSelectionAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public boolean sortAscending;
    /**
     * Holds one of the SORT_TYPE constants; sortAscending decides whether sortComparator reverses
     * it.
     */
    public int sortType;
    public boolean isTwoPane;
    public OnJobSelectedListener listener;
    public AccountStoreProvider accountInfo;

    public ImageView sortIconFirst;
    public ImageView sortIconSecond;
    public ImageView sortIconThird;

    public ImageView activeSortIcon;
    public Animation arrowAnimation;

    /**
     * Guid of the job to highlight after a load; restored from saved state and matched against
     * item ids in onLoadFinished.
     */
    public String selectedJobGuid;

    private static final String FILTER_DIALOG_TAG = "filter_dialog_tag";

    private static final int SORT_TYPE_CODE = 1;
    private static final int SORT_TYPE_DESCRIPTION = 2;
    private static final int SORT_TYPE_VARIANCE = 3;

    @Override
    public void onAttach(final Context context) {
        // inject dependencies
        DependencyInjector.get(context).inject(this);

        super.onAttach(context);

        try {
            // The host activity must implement the listener; a failed cast is rethrown with a
            // message naming the host.
            this.listener = (OnJobSelectedListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement OnJobSelectedListener");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // On first run the order falls back to code, ascending.
        this.sortType = this.prefs.getInt("job_selection_pref_sort_type", SORT_TYPE_CODE);
        this.sortAscending = this.prefs.getBoolean("job_selection_pref_sort_asc", true);
        this.isTwoPane = getResources().getBoolean(R.bool.is_tablet);

        // After recreation, a filter dialog still showing under the tag is pointed at this new
        // instance so it does not keep the destroyed one.
        final FilterSelectionDialogFragment filterDialogFragment =
                (FilterSelectionDialogFragment) getFragmentManager().findFragmentByTag(FILTER_DIALOG_TAG);
        if (filterDialogFragment != null) {
            filterDialogFragment.jobSelectionFragment = this;
        }

        // Restored values take precedence over the field defaults; the date range was saved as an
        // ordinal and is mapped back through values().
        if (savedInstanceState != null) {
            this.filterDateRange = DateRange.values()[
                    savedInstanceState.getInt("job_analysis_filter_date_range_type")];
            this.filterStartDate = savedInstanceState.getLong("job_analysis_filter_date_start");
            this.filterEndDate = savedInstanceState.getLong("job_analysis_filter_date_end");
            this.foremen = savedInstanceState.getStringArrayList("job_analysis_filter_foremen");
            this.selectedJobGuid = savedInstanceState.getString("job_analysis_selected_job_guid");
        } else if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("job_selection_pref_user_learned_fab", false)) {
            showFilterDialog();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.fragment_job_analysis_list, container, false);
        final Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
        });

        final FloatingActionButton fab = rootView.findViewById(R.id.fab_filter);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFilterDialog();
                final SharedPreferences settings =
                        PreferenceManager.getDefaultSharedPreferences(getContext());
                // Recording the tap stops onCreate from opening the dialog on later fresh starts.
                settings.edit().putBoolean("job_selection_pref_user_learned_fab", true).apply();
            }
        });

        this.progressBar = rootView.findViewById(R.id.job_analysis_list_progress_bar);
        // accountInfo must already be injected in onAttach, or this line fails.
        this.adapter = new JobSelectionAdapter(getActivity(), this, this.accountInfo.getHeavyJobStore());

        this.recyclerView = rootView.findViewById(R.id.job_analysis_list_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        // Same comparator setup as the header listener, using the sort type and direction read in
        // onCreate.
        final Comparator<EquipmentList.VarianceCode> comparator =
                sortComparator(this.sortType, this.sortAscending);
        this.adapter.comparator = comparator;
        final List<EquipmentList.VarianceCode> jobs = this.adapter.items;
        if (jobs != null) {
            Collections.sort(jobs, comparator);
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }

        this.emptyView = rootView.findViewById(R.id.job_analysis_list_empty);
        this.adapter.emptyView = this.emptyView;

        this.sortIconFirst = rootView.findViewById(R.id.sort_code_icon);
        this.sortIconSecond = rootView.findViewById(R.id.sort_description_icon);
        this.sortIconThird = rootView.findViewById(R.id.sort_variance_icon);

        // The three icon fields must be assigned first; sortIconFor throws for any stored type
        // other than 1, 2 or 3.
        this.activeSortIcon = sortIconFor(this.sortType);
        this.activeSortIcon.setVisibility(View.VISIBLE);
        this.activeSortIcon.setRotation(this.sortAscending ? 0f : 180f);

        this.arrowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_180);

        rootView.findViewById(R.id.header_code).setOnClickListener(this.sortHeaderClickListener);
        rootView.findViewById(R.id.header_description).setOnClickListener(this.sortHeaderClickListener);
        final LinearLayout headerVariance = rootView.findViewById(R.id.header_variance);
        final JobPrefs store = this.accountInfo.getHeavyJobStore();
        // Without cost visibility the variance column is hidden and gets no click listener, so it
        // cannot be picked for sorting.
        if (store.isShowCost()) {
            headerVariance.setOnClickListener(this.sortHeaderClickListener);
        } else {
            headerVariance.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loader id 0, no args. initLoader reuses an existing loader with this id after
        // recreation, so onCreateLoader, and with it the current filter values, only runs when no
        // such loader exists.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Persisting on destroy lets the next instance restore the same order in onCreate.
        this.prefs.edit().putInt("job_selection_pref_sort_type", this.sortType)
                .putBoolean("job_selection_pref_sort_asc", this.sortAscending)
                .apply();
    }

    /**
     * Opens a new filter dialog seeded with the current filter values and linked back to this
     * fragment; the foremen list is copied, and a null list stays null.
     */
    public void showFilterDialog() {
        final FilterSelectionDialogFragment filterDialogFragment = new FilterSelectionDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong("job_analysis_filter_date_start", this.filterStartDate);
        bundle.putLong("job_analysis_filter_date_end", this.filterEndDate);
        bundle.putInt("job_analysis_filter_date_range_type", this.filterDateRange.ordinal());
        bundle.putStringArrayList("job_analysis_filter_foremen",
                this.foremen == null ? null : new ArrayList<>(this.foremen));
        filterDialogFragment.setArguments(bundle);
        filterDialogFragment.jobSelectionFragment = this;
        filterDialogFragment.show(getFragmentManager(), FILTER_DIALOG_TAG);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys match those read in onCreate; the date range goes in as its ordinal.
        outState.putInt("job_analysis_filter_date_range_type", this.filterDateRange.ordinal());
        outState.putLong("job_analysis_filter_date_start", this.filterStartDate);
        outState.putLong("job_analysis_filter_date_end", this.filterEndDate);
        outState.putStringArrayList("job_analysis_filter_foremen",
                this.foremen == null ? null : new ArrayList<>(this.foremen));
        outState.putString("job_analysis_selected_job_guid", this.selectedJobGuid);
    }

    /**
     * Maps a sort type to its header arrow; the result is null before onCreateView has found the
     * icons.
     */
    public ImageView sortIconFor(final int sortType) {
        switch (sortType) {
            case SORT_TYPE_CODE:
                return this.sortIconFirst;
            case SORT_TYPE_DESCRIPTION:
                return this.sortIconSecond;
            case SORT_TYPE_VARIANCE:
                return this.sortIconThird;
            default:
                throw new IllegalArgumentException("Unknown sort type: " + sortType);
        }
    }

    /**
     * Picks the base comparator for the type and wraps it in reverseOrder when descending. For
     * example, type 3 with ascending false yields Collections.reverseOrder(BY_VARIANCE); any other
     * type throws.
     */
    public static Comparator<EquipmentList.VarianceCode> sortComparator(
            final int sortType, final boolean sortAscending) {
        final Comparator<EquipmentList.VarianceCode> comparator;
        switch (sortType) {
            case SORT_TYPE_CODE:
                comparator = EquipmentList.VarianceCode.BY_CODE;
                break;
            case SORT_TYPE_DESCRIPTION:
                comparator = EquipmentList.VarianceCode.BY_DESCRIPTION;
                break;
            case SORT_TYPE_VARIANCE:
                comparator = EquipmentList.VarianceCode.BY_VARIANCE;
                break;
            default:
                throw new IllegalArgumentException("Unknown sort type: " + sortType);
        }
        return sortAscending ? comparator : Collections.reverseOrder(comparator);
    }

    @Override
    public Loader<List<EquipmentList.VarianceCode>> onCreateLoader(final int id, final Bundle args) {
        // While the loader works, only the progress bar is shown; the views come from onCreateView
        // and must exist by now.
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);

        // The host is told nothing is selected while fresh data is loading.
        this.listener.onNoJobSelected();

        // The loader receives the current filter window and foremen list at creation time.
        return new JobListLoader(
                getActivity(), this.filterStartDate, this.filterEndDate, this.foremen);
    }

    @Override
    public void onLoadFinished(
            final Loader<List<EquipmentList.VarianceCode>> loader,
            final List<EquipmentList.VarianceCode> data) {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);

        // The adapter gets the result even when it is null.
        this.adapter.setItems(data);

        // Only two-pane layouts auto-select a job; null data leaves the current selection as it
        // is.
        if (this.isTwoPane) {
            if (data == null) return;
            if (data.size() == 0) {
                this.listener.onNoJobSelected();
            } else {
                // find the index of the selected item if exists
                int selectedItemIndex = 0;
                if (this.selectedJobGuid != null) {
                    for (int i = 0; i < data.size(); i++) {
                        final String curJobGuid = data.get(i).getItemId();
                        if (this.selectedJobGuid.equals(curJobGuid)) {
                            selectedItemIndex = i;
                            break;
                        }
                    }
                }

                // The old highlight's index is taken before replacing it, so both the old and the
                // new row can be redrawn.
                final int previousIndex = this.adapter.items.indexOf(this.adapter.selectedItem);
                this.adapter.selectedItem = this.adapter.items.get(selectedItemIndex);
                this.adapter.notifyItemChanged(previousIndex);
                this.adapter.notifyItemChanged(selectedItemIndex);
                // The host receives the chosen index into data together with the filter context
                // and the full list.
                this.listener.onJobSelected(selectedItemIndex, this.foremen,
                        this.filterStartDate, this.filterEndDate, this.filterDateRange, data);
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<List<EquipmentList.VarianceCode>> loader) {
        // The adapter drops its items because the loader's data is no longer valid.
        this.adapter.setItems(null);
    }

    /**
     * The host activity implements this: onJobSelected carries the chosen index, filter context
     * and list, and onNoJobSelected is sent during loads and for empty results.
     */
    public interface OnJobSelectedListener {
        void onJobSelected(
                final int itemIndex, final ArrayList<String> guidList,
                final long startDate, final long endDate,
                final DateRange dateRange, final List<EquipmentList.VarianceCode> jobList);
        void onNoJobSelected();
    }
}
