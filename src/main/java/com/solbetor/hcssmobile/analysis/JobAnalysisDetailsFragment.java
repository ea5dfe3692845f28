/*
 * Shows one job's header (title, signed variance amount, date range, map location, pie charts and
 * a bar) above a sortable list of cost-variance rows. Job fields come either from the argument
 * bundle in onCreate or from onJobSelected. Three loaders, with ids 0, 1 and 2, then fetch
 * financials, cost-variance rows and the job location. Each loader is built from the current
 * jobCode, date and foremenGuids fields, so those fields must be set before the loaders are
 * started or restarted. The sort column and direction live in the default SharedPreferences under
 * fixed keys, so every instance shares them and rereads them when it becomes user-visible.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.DateRange;
import app.analysis.ForemanListLoader;
import app.analysis.CostCodeAdapter;
import app.analysis.JobSummaryLoader;
import app.analysis.JobSummaryByGuidLoader;
import app.data.AccountStoreProvider;
import app.injection2.NetworkUtils;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.CameraUpdateFactory;

import strings.MessageCallback;
import injection.DependencyInjector;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.service.responses.CostVarianceResponse;
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse;
import com.solbetor.hcssmobile.service.responses.LocationResponse;
import com.solbetor.hcssmobile.service.responses.EquipmentList;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A fragment designed to show details for a specific job.
 */
public class JobAnalysisDetailsFragment extends Fragment implements JobSelectionFragment.OnJobSelectedListener {
    /**
     * Injected in onAttach before onCreate and onCreateView read it, so it must not be touched
     * earlier.
     */
    @Inject public AccountStoreProvider featureProvider;

    public String jobCode;
    public String jobName;
    public String jobDescription;
    public long startDate;
    public long endDate;
    public ArrayList foremenGuids;
    public DateRange dateRange;
    public double jobAmount;
    public List<CostVarianceResponse.CostVariance> foremen;
    public SharedPreferences sharedPreferences;
    /**
     * Holds 0 to 3 as listed above sortClickListener; other values make sortArrowFor and
     * sortComparator throw.
     */
    public int sortType;
    public boolean sortAscending;
    public ContactForemanDialogFragment contactForemanDialog;
    public GoogleMap googleMap;

    /**
     * Last value given to setUserVisibleHint; decides whether loaded financials are drawn into the
     * charts at once.
     */
    public boolean userVisible;

    //Header view fields
    public View headerView;
    public MapView mapView;
    public TextView jobLocation;
    public Button contactButton;
    public PieChartView laborPie;
    public PieChartView materialPie;
    public PieChartView equipmentPie;
    public TripleBarView tripleBar;
    public TextView jobTitleView;
    public TextView amountView;
    public TextView dateRangeView;
    public TextView laborPercentView;
    public TextView materialPercentView;
    public TextView equipmentPercentView;
    public ImageView sortArrowCode;
    public ImageView sortArrowName;
    public ImageView amountArrow;
    public ImageView sortArrowTotal;
    public ImageView sortArrowPercent;
    /**
     * The one arrow currently shown; sortClickListener hides it when a different column is chosen.
     */
    public ImageView activeSortArrow;

    public RecyclerView jobList;
    public CostCodeAdapter adapter;
    public TextView emptyView;
    public Animation rotateAnimation;
    /**
     * These six values cache the last financials load so setUserVisibleHint can redraw the charts
     * whenever the page becomes visible again.
     */
    public double laborPercent;
    public double materialPercent;
    public double equipmentPercent;
    public double laborTotal;
    public double materialTotal;
    public double equipmentTotal;
    /**
     * Last loaded location, kept so a map that becomes ready after the load can still be drawn.
     */
    public LocationResponse.LocationItem jobInfo;

    public JobAnalysisDetailsFragment() {
        // Required empty public constructor
    }

    // Sort types: 0 = code, 1 = description, 2 = ratio, 3 = variance.
    public final View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The old type and arrow are captured before the switch so a change of column can hide
            // the previous arrow.
            int oldType = sortType;
            ImageView oldArrow = activeSortArrow;
            switch (v.getId()) {
                case R.id.code_container:
                    sortType = 0;
                    break;
                case R.id.description_container:
                    sortType = 1;
                    break;
                case R.id.ratio_container:
                    sortType = 2;
                    break;
                case R.id.variance_container:
                    sortType = 3;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown header registered for sorting.");
            }
            activeSortArrow = sortArrowFor(sortType);
            // A new column starts ascending, and tapping the same column flips the direction.
            // Example: with code active, tapping description sets type 1, ascending, rotation 0;
            // tapping it again sets descending, rotation 180 and plays rotateAnimation.
            if (oldType != sortType) {
                sortAscending = true;
                oldArrow.setVisibility(View.GONE);
                activeSortArrow.setVisibility(View.VISIBLE);
                activeSortArrow.setRotation(0);
            } else {
                sortAscending = !sortAscending;
                activeSortArrow.setRotation(sortAscending ? 0 : 180);
                activeSortArrow.startAnimation(rotateAnimation);
            }
            adapter.sort(sortComparator(sortType, sortAscending));
            // Saving with apply writes in the background; other pages read these keys in
            // setUserVisibleHint, so the choice carries across jobs.
            sharedPreferences.edit().putInt("job_analysis_detail_pref_sort_type", sortType)
                    .putBoolean("job_analysis_detail_pref_sort_asc", sortAscending).apply();
        }
    };

    /**
     * Type 2 (ratio) maps to the percent arrow and type 3 (variance) to the total arrow. Any other
     * value, including a stored preference outside 0 to 3, throws.
     */
    public ImageView sortArrowFor(int sortType) {
        switch(sortType) {
            case 0:
                return sortArrowCode;
            case 1:
                return sortArrowName;
            case 2:
                return sortArrowPercent;
            case 3:
                return sortArrowTotal;
        }
        throw new IllegalArgumentException("Unknown sort type: " + sortType);
    }

    /**
     * Static and stateless, so onCreate, setUserVisibleHint and the click listener all build the
     * same ordering. Descending wraps the chosen comparator in Collections.reverseOrder; for
     * example type 3 with false gives BY_VARIANCE reversed.
     */
    public static Comparator<CostVarianceResponse.CostVariance> sortComparator(int sortType, boolean sortAscending) {
        Comparator<CostVarianceResponse.CostVariance> comparator;
        switch (sortType) {
            case 0:
                comparator = CostVarianceResponse.CostVariance.BY_CODE;
                break;
            case 1:
                comparator = CostVarianceResponse.CostVariance.BY_DESCRIPTION;
                break;
            case 2:
                comparator = CostVarianceResponse.CostVariance.BY_RATIO;
                break;
            case 3:
                comparator = CostVarianceResponse.CostVariance.BY_VARIANCE;
                break;
            default:
                throw new IllegalArgumentException("Unknown sort type: " + sortType);
        }
        return (sortAscending) ? comparator : Collections.reverseOrder(comparator);
    }

    @Override
    public void onNoJobSelected() {
        // Hiding the list also hides the header, since the header is part of the list's adapter.
        jobList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Only CUSTOM_RANGE prints the two dates, each as MM/dd/yy in the default locale and joined by
     * " - "; every other range shows its own string resource.
     */
    public void showDateRange(DateRange range, long startDate, long endDate) {
        switch (range) {
            case CUSTOM_RANGE:
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
                String rangeString = MessageCallback.concat(
                                format.format(new Date(startDate)),
                                " - ",
                                format.format(new Date(endDate)));
                dateRangeView.setText(rangeString);
                break;
            default:
                dateRangeView.setText(range.getStringResourceId());
        }
    }

    /**
     * Only the absolute value is printed; the sign shows through the text colour and the arrow
     * direction.
     */
    public void showAmount(double amount) {
        if (getResources().getBoolean(R.bool.use_compact_currency)) {
            amountView.setText(NetworkUtils.formatCompact(Math.abs(amount)));
        } else {
            NumberFormat format = NetworkUtils.currencyFormat();
            // Amounts of a million or more in either direction drop the cents. Example:
            // -1,250,000.40 prints as 1,250,000 in red with the arrow turned 180 degrees, while
            // 999,999.50 keeps two decimals.
            if (amount >= 1_000_000 || amount <= -1_000_000) {
                format.setMaximumFractionDigits(0);
                format.setMinimumFractionDigits(0);
            } else {
                format.setMaximumFractionDigits(2);
                format.setMinimumFractionDigits(2);
            }
            amountView.setText(format.format(Math.abs(amount)));
        }
        // Zero counts as positive, so it shows green with the arrow at 0.
        if (amount >= 0) {
            int green = ContextCompat.getColor(getContext(), R.color.job_analysis_green);
            amountView.setTextColor(green);
            amountArrow.setColorFilter(green);
            amountArrow.setRotation(0);
        } else {
            int red = ContextCompat.getColor(getContext(), R.color.job_analysis_red);
            amountView.setTextColor(red);
            amountArrow.setColorFilter(red);
            amountArrow.setRotation(180);
        }
    }

    /**
     * Shows the details of the selected job and restarts the loaders for it.
     *
     * @param index The index of the selected job.
     * @param foremenGuids The ArrayList of foreman guid strings passed as filter parameters by the
     *                     parent screen. Can be null.
     * @param startDate The start date of the date range the user passed to the parent screen.
     * @param endDate The end date of the date range the user passed to the parent screen.
     * @param dateRange The date range that the user selected to filter by in the parent screen.
     * @param jobs The list of simple job objects that this fragment will use as a backing list
     *             to identify the selected job.
     */
    @Override
    public void onJobSelected(int index, ArrayList foremenGuids, long startDate, long endDate,
                              DateRange dateRange, List jobs) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.foremenGuids = foremenGuids;

        // The item id becomes jobCode, which every loader uses as the job key; the code and
        // description only feed the title.
        jobCode = ((EquipmentList.VarianceCode) jobs.get(index)).getItemId();
        jobDescription = ((EquipmentList.VarianceCode) jobs.get(index)).getCode();
        jobName = ((EquipmentList.VarianceCode) jobs.get(index)).getDescription();
        jobAmount = ((EquipmentList.VarianceCode) jobs.get(index)).getVariance();
        this.dateRange = dateRange;
        // Writes straight to header views, so this method needs onCreateView to have run first.
        jobTitleView.setText(jobDescription + ": " + jobName);
        showAmount(jobAmount);
        showDateRange(this.dateRange, this.startDate, this.endDate);
        // restartLoader drops any loader with the same id and calls onCreateLoader again, which
        // reads the fields assigned above; moving these calls earlier would load the previous job.
        getLoaderManager().restartLoader(0, null, reportLoaderCallbacks);
        getLoaderManager().restartLoader(1, null, foremanLoaderCallbacks);
        getLoaderManager().restartLoader(2, null, jobInfoLoaderCallbacks);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaders start here only for argument-built pages; without arguments jobCode stays unset
        // until onJobSelected restarts them. initLoader reuses a loader that already exists under
        // the same id.
        if (getArguments() != null) {
            getLoaderManager().initLoader(0, null, reportLoaderCallbacks);
            getLoaderManager().initLoader(1, null, foremanLoaderCallbacks);
            getLoaderManager().initLoader(2, null, jobInfoLoaderCallbacks);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so featureProvider is filled before any later
        // lifecycle step reads it.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The bundle must carry this parcelable; if it is missing, getParcelable returns null
            // and the next call throws NullPointerException.
            EquipmentList.VarianceCode jobDetails = getArguments().getParcelable("job_analysis_detail_simple_job_info");
            jobCode = jobDetails.getItemId();
            jobDescription = jobDetails.getCode();
            jobName = jobDetails.getDescription();
            jobAmount = jobDetails.getVariance();
            startDate = getArguments().getLong("job_analysis_detail_start_date");
            endDate = getArguments().getLong("job_analysis_detail_end_date");
            int dateRangeIndex = getArguments().getInt("job_analysis_detail_date_range");
            dateRange = DateRange.values()[dateRangeIndex];
            foremenGuids = getArguments().getStringArrayList("job_analysis_detail_guid_list");
        }
        // The adapter is built once per fragment instance, so it outlives each view that
        // onDestroyView drops and onCreateView rebuilds.
        adapter = new CostCodeAdapter(getContext(), featureProvider.getHeavyJobStore(), this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sortType = sharedPreferences.getInt("job_analysis_detail_pref_sort_type", 0);
        sortAscending = sharedPreferences.getBoolean("job_analysis_detail_pref_sort_asc", true);
        // The stored sort is applied before any rows arrive from the foreman loader.
        adapter.sort(sortComparator(sortType, sortAscending));
        // Loaded once and replayed on each same-column tap.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_duration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_details_list, container, false);
        jobList = v.findViewById(R.id.job_details_list);
        jobList.setAdapter(adapter);
        jobList.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = v.findViewById(R.id.empty_text);

        // The header is inflated apart from the list and handed to the adapter through its
        // emptyView field; notifyItemInserted(0) then reports a new first row.
        headerView = inflater.inflate(R.layout.job_details_header, container, false);
        adapter.emptyView = headerView;
        adapter.notifyItemInserted(0);
        contactButton = headerView.findViewById(R.id.prime_contact_button);
        jobLocation = headerView.findViewById(R.id.job_location);
        jobTitleView = headerView.findViewById(R.id.job_name);
        amountView = headerView.findViewById(R.id.amount);
        dateRangeView = headerView.findViewById(R.id.date_range);
        amountArrow = headerView.findViewById(R.id.amount_arrow);
        // Without arguments both fields are still null here, so Java string concatenation prints
        // "null: null" until onJobSelected replaces the title.
        jobTitleView.setText(jobDescription + ": " + jobName);
        LinearLayout amountContainer = headerView.findViewById(R.id.variance_container);
        // Only show the amount and its sort header when the heavy job store allows it.
        if (featureProvider.getHeavyJobStore().isShowCost()) {
            showAmount(jobAmount);
            // The variance column gets its sort listener only when costs are shown, so its header
            // can't be tapped otherwise.
            amountContainer.setOnClickListener(sortClickListener);
        } else {
            amountView.setVisibility(View.GONE);
            amountContainer.setVisibility(View.GONE);
            headerView.findViewById(R.id.amount_label).setVisibility(View.GONE);
        }
        // dateRange stays null for pages built without arguments; onJobSelected fills the text
        // later.
        if (dateRange != null) {
            showDateRange(dateRange, startDate, endDate);
        }

        // Create the map view.
        mapView = headerView.findViewById(R.id.map);
        // MapView needs its lifecycle forwarded by hand; onResume, onPause and onDestroyView pass
        // on the rest. Passing null restores no saved map state.
        mapView.onCreate(null);

        // Request the map; the callback runs once the map is ready.
        OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // The map is kept so the location loader can draw on it later; if the location
                // already arrived, it is drawn now. Whichever finishes second draws the map.
                googleMap = map;
                if (jobInfo != null) {
                    showJobOnMap(googleMap, jobInfo);
                }
            }
        };
        mapView.getMapAsync(mapReadyCallback);

        // get our arrows
        sortArrowCode = headerView.findViewById(R.id.code_sort);
        sortArrowName = headerView.findViewById(R.id.description_sort);
        sortArrowTotal = headerView.findViewById(R.id.total);
        sortArrowPercent = headerView.findViewById(R.id.percent_sort);
        // Only the stored column's arrow is made visible, and it is turned 180 degrees for
        // descending order.
        activeSortArrow = sortArrowFor(sortType);
        activeSortArrow.setVisibility(View.VISIBLE);
        activeSortArrow.setRotation(sortAscending ? 0 : 180);

        laborPie = headerView.findViewById(R.id.labor_pie);
        materialPie = headerView.findViewById(R.id.material_pie);
        equipmentPie = headerView.findViewById(R.id.equipment_pie);
        tripleBar = headerView.findViewById(R.id.tripleBar);
        laborPercentView = headerView.findViewById(R.id.labor_percentage);
        materialPercentView = headerView.findViewById(R.id.man_hours_percentage);
        equipmentPercentView = headerView.findViewById(R.id.dollars_percentage);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The foreman filter is copied into a new list, so the dialog's arguments never
                // hold the fragment's own list object; null passes through as null. The dialog is
                // kept in a field so onPause can remove it.
                ContactForemanDialogFragment dialog = new ContactForemanDialogFragment();
                Bundle args = new Bundle();
                args.putString("contact_foreman_job_code", jobDescription);
                args.putString("contact_foreman_job_description", jobName);
                args.putStringArrayList("contact_foreman_foreman_ids_from_filter",
                        foremenGuids == null ? null : new ArrayList<>(foremenGuids));
                dialog.setArguments(args);
                contactForemanDialog = dialog;
                contactForemanDialog.show(getFragmentManager(), null);
            }
        });

        // Tapping a column header sorts the list by that column.
        headerView.findViewById(R.id.code_container).setOnClickListener(sortClickListener);
        headerView.findViewById(R.id.description_container).setOnClickListener(sortClickListener);
        // The variance container is registered earlier, and only when costs are shown.
        headerView.findViewById(R.id.ratio_container).setOnClickListener(sortClickListener);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager sends this hint as pages come and go. It can arrive before onCreate, which
        // builds both the adapter and sharedPreferences, hence the null check.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (adapter == null)
            return;
        // Sort settings are reread because another page may have changed them while this one was
        // off screen.
        sortType = sharedPreferences.getInt("job_analysis_detail_pref_sort_type", 0);
        sortAscending = sharedPreferences.getBoolean("job_analysis_detail_pref_sort_asc", true);
        adapter.sort(sortComparator(sortType, sortAscending));
        // A null arrow means onCreateView hasn't run yet, so there are no views to update.
        if (sortArrowCode == null) return;
        // A visible page redraws the charts from the cached load and shows only the active arrow.
        // A hidden page zeroes the charts and hides every arrow until it is shown again.
        if (userVisible) {
            laborPie.setFilledPercentage(laborPercent);
            materialPie.setFilledPercentage(materialPercent);
            equipmentPie.setFilledPercentage(equipmentPercent);
            tripleBar.setValues(laborTotal, materialTotal, equipmentTotal);
            // The cast truncates, so 87.9 percent prints as 87.
            laborPercentView.setText(getString(R.string.job_analysis_fin_labor_percentage, (int)laborPercent));
            materialPercentView.setText(getString(R.string.job_analysis_fin_man_hours_percentage, (int)materialPercent));
            equipmentPercentView.setText(getString(R.string.job_analysis_fin_dollars_percentage, (int)equipmentPercent));
            sortArrowCode.setVisibility(View.GONE);
            sortArrowName.setVisibility(View.GONE);
            sortArrowTotal.setVisibility(View.GONE);
            sortArrowPercent.setVisibility(View.GONE);
            activeSortArrow = sortArrowFor(sortType);
            activeSortArrow.setVisibility(View.VISIBLE);
            activeSortArrow.setRotation(sortAscending ? 0 : 180);
        } else {
            laborPie.setFilledPercentage(0);
            materialPie.setFilledPercentage(0);
            equipmentPie.setFilledPercentage(0);
            tripleBar.setValues(0, 0, 0);
            sortArrowCode.setVisibility(View.GONE);
            sortArrowName.setVisibility(View.GONE);
            sortArrowTotal.setVisibility(View.GONE);
            sortArrowPercent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the header views still exist.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Any contact dialog opened from this page is removed on pause, through the fragment
        // manager.
        if (contactForemanDialog != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(contactForemanDialog);
            transaction.commit();
        }
    }

    //Report Loader
    public final LoaderManager.LoaderCallbacks<JobFinancialsResponse.JobFinancials> reportLoaderCallbacks = new LoaderManager.LoaderCallbacks<JobFinancialsResponse.JobFinancials>() {
        @Override
        public Loader<JobFinancialsResponse.JobFinancials> onCreateLoader(int id, Bundle args) {
            // Runs on both init and restart, clearing the empty text from an earlier failed load.
            emptyView.setVisibility(View.GONE);
            return new JobSummaryLoader(startDate, endDate, getActivity(), jobCode, foremenGuids);
        }

        @Override
        public void onLoadFinished(Loader<JobFinancialsResponse.JobFinancials> loader, JobFinancialsResponse.JobFinancials data) {
            // A null result means no financials: the empty text shows and the list, header
            // included, is hidden.
            if (data == null) {
                emptyView.setVisibility(View.VISIBLE);
                jobList.setVisibility(View.GONE);
            } else {
                jobList.setVisibility(View.VISIBLE);
                // The names don't match the getters: laborPercent holds percent complete,
                // materialPercent man-hours percent, and equipmentPercent dollars-spent percent.
                laborPercent = data.getJobPercentComplete();
                materialPercent = data.getManHoursPercent();
                equipmentPercent = data.getDollarsSpentPercent();
                laborTotal = data.getJobBudgetTotal();
                materialTotal = data.getActualTotal();
                equipmentTotal = data.getExpectedTotal();
                // Charts are drawn now only on a visible page or a full-width layout; otherwise
                // setUserVisibleHint draws them from the cached values later.
                if (userVisible || getResources().getBoolean(R.bool.full_width)) {
                    laborPie.setFilledPercentage(laborPercent);
                    materialPie.setFilledPercentage(materialPercent);
                    equipmentPie.setFilledPercentage(equipmentPercent);
                    tripleBar.setValues(laborTotal, materialTotal, equipmentTotal);
                }
                // The percentage labels update whether or not the page is visible, with decimals
                // truncated by the int cast.
                laborPercentView.setText(getString(R.string.job_analysis_fin_labor_percentage, (int)data.getJobPercentComplete()));
                materialPercentView.setText(getString(R.string.job_analysis_fin_man_hours_percentage, (int)data.getManHoursPercent()));
                equipmentPercentView.setText(getString(R.string.job_analysis_fin_dollars_percentage, (int)data.getDollarsSpentPercent()));
            }
        }

        @Override
        public void onLoaderReset(Loader<JobFinancialsResponse.JobFinancials> loader) {

        }
    };

    //Foreman Loader
    public final LoaderManager.LoaderCallbacks<List<CostVarianceResponse.CostVariance>> foremanLoaderCallbacks = new LoaderManager.LoaderCallbacks<List<CostVarianceResponse.CostVariance>>() {
        @Override
        public Loader<List<CostVarianceResponse.CostVariance>> onCreateLoader(int id, Bundle args) {
            return new ForemanListLoader(startDate, endDate, getActivity(), jobCode, foremenGuids);
        }

        @Override
        public void onLoadFinished(Loader<List<CostVarianceResponse.CostVariance>> loader, List<CostVarianceResponse.CostVariance> data) {
            // The new rows replace the adapter's items and are also kept in foremen.
            adapter.setItems(data);
            foremen = data;
        }

        @Override
        public void onLoaderReset(Loader<List<CostVarianceResponse.CostVariance>> loader) {
            // A reset empties the list so the adapter holds no rows from a dropped loader.
            adapter.setItems(null);
        }
    };

    public static void showJobOnMap(GoogleMap googleMap, LocationResponse.LocationItem jobInfo) {
        LatLng pos = new LatLng(jobInfo.getLatitude(), jobInfo.getLongitude());
        // Every call clears earlier markers first, so redrawing for a new job leaves only its
        // marker.
        googleMap.clear();
        // The camera moves and a marker is added only when the job has coordinates.
        if (jobInfo.hasCoordinates()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(pos));
            // The default anchor (0.5, 1.0) puts the bottom centre of the marker icon on the job
            // position.
            googleMap.addMarker(new MarkerOptions().position(pos));
        }
    }

    //Map Data Loader
    public final LoaderManager.LoaderCallbacks<LocationResponse.LocationItem> jobInfoLoaderCallbacks = new LoaderManager.LoaderCallbacks<LocationResponse.LocationItem>() {
        @Override
        public Loader<LocationResponse.LocationItem> onCreateLoader(int id, Bundle args) {
            return new JobSummaryByGuidLoader(getContext(), jobCode);
        }

        @Override
        public void onLoadFinished(Loader<LocationResponse.LocationItem> loader, LocationResponse.LocationItem data) {
            if (data != null) {
                // A job without an address shows a prompt string in its place. A null result
                // changes nothing, leaving the previous location text and jobInfo in place.
                jobLocation.setText(data.hasAddress() ? data.getFullAddress() : getString(R.string.add_a_job_location));
                jobInfo = data;
                // If the map isn't ready yet, onMapReady draws this location once it is.
                if (googleMap != null) {
                    showJobOnMap(googleMap, jobInfo);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<LocationResponse.LocationItem> loader) {
            // Clearing jobInfo stops a later map-ready callback from drawing a location from a
            // reset loader.
            jobInfo = null;
        }
    };
}
