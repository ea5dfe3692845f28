/*
 * Shows the budget-versus-actual analysis for one cost code. onCreate reads the job, dates, crew
 * and misc labels from its arguments and builds the formatters. onCreateView inflates the page,
 * the header and a ten-row summary table, and onActivityCreated starts the loader whose callbacks
 * fill the numeric fields. A spinner picks one of three bar views, and the choice is kept in
 * default shared preferences so a saved choice is picked up when the page is shown. Bars and the
 * pie chart are drawn from the stored fields only while the page is user-visible, and are zeroed
 * otherwise.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.DateRange;

import app.data.AccountStoreProvider;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.service.responses.JobCostSummaryResponse;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CostCodeAnalysisFragment extends Fragment {

    /**
     * Created together with the fragment. The callbacks write the analysis fields below, which
     * this class reads back whenever it redraws.
     */
    public final AnalysisLoaderCallbacks loaderCallbacks = new AnalysisLoaderCallbacks(this);
    public String costCodeGuid;
    public String jobCode;
    public String jobDescription;
    public ArrayList foremanGuids;
    /**
     * These defaults apply only when no arguments were given, and in that case onActivityCreated
     * starts no loader.
     */
    public long startDate = 0L;
    public long endDate = System.currentTimeMillis();
    /**
     * Holds a string resource id. It is compared with DateRange.CUSTOM_RANGE's id; otherwise it is
     * passed straight to setText as the header's resource.
     */
    public int dateRange;
    public String costCode;
    public String costCodeDescription;
    public double performanceFactor;
    public int negativeColor;
    public int positiveColor;
    public int rowBackgroundColor;
    public String miscLabel1;
    public String miscLabel2;
    public String miscLabel3;
    /**
     * Mirrors the last setUserVisibleHint value, and gates both drawing and saving the display
     * choice.
     */
    public boolean userVisible;
    public SharedPreferences preferences;

    /**
     * Takes the values 1, 2 or 3, selecting the triple, unit or secondary bar in barViewForType.
     * Any other value makes that method and applyBarValues throw.
     */
    public int displayType = 1;
    /**
     * Cached bar inputs, written by AnalysisLoaderCallbacks.onLoadFinished. They are reapplied
     * whenever the page becomes visible or the display type changes.
     */
    public double primaryEstimate;
    public double costVariance;
    public double actualCost;
    public double budgetCost;
    public double unitEstimate;
    public double unitVariance;
    public double unitActual;
    public String unitMode;
    public double secondaryActual;
    public double secondaryBudget;
    public double secondaryVariance;
    public String secondaryBarLabel;
    public double summaryValue;
    public double summaryHours;
    public String summaryLabel;
    public double filledPercent;
    public NumberFormat currencyFormat;
    public DecimalFormat decimalFormat;
    public DecimalFormat percentFormat;
    public DecimalFormat hoursFormat;
    public TextView percentCompleteView;
    public TextView varianceTextView;
    public JobCostSummaryResponse.JobCostRow analysisData;
    public Spinner displaySpinner;
    public DoubleBarView unitBarView;
    public DoubleBarView secondaryBarView;
    public DoubleBarView summaryBarView;
    public TripleBarView tripleBarView;
    /**
     * Holds whichever of the three bar views is VISIBLE. It is hidden before being replaced, so
     * only one bar shows at a time.
     */
    public View currentBarView;
    public View row1View;
    public View row2View;
    public View row3View;
    public View row4View;
    public View row5View;
    public View row6View;
    public View row7View;
    public View row8View;
    public View row9View;
    public View row10View;
    public PieChartView pieChartView;
    public View loadingView;
    public View contentView;
    public View emptyView;
    public AccountStoreProvider accessController;

    public static final class BarTypeAdapter extends BaseAdapter {

        /**
         * Order matters here. Position p is display type p + 1, matching setSelection(displayType
         * - 1), and getItemId returns these ids for the selection listener's switch.
         */
        public final List<Integer> barTypeResIds = Arrays.asList(
                R.string.cost_analysis_display_type_quantity,
                R.string.cost_analysis_display_type_labor_hours_labor_cost,
                R.string.cost_analysis_display_type_budget_progress_check
        );

        public final Context context;

        public BarTypeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = (TextView) inflater.inflate(2131624655, parent, false);
            } else {
                view = (TextView) convertView;
            }

            int barResId = barTypeResIds.get(position);
            view.setText(context.getString(barResId));

            return view;
        }

        @Override
        public final int getCount() {
            return barTypeResIds.size();
        }

        @Override
        public final Object getItem(int position) {
            int barResId = barTypeResIds.get(position);
            return context.getString(barResId);
        }

        @Override
        public final long getItemId(int position) {
            // The string resource id doubles as the item id, so the selection listener can switch
            // on it.
            return barTypeResIds.get(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Unlike the dropdown, the closed spinner view is built new on every call at 16sp and
            // ignores convertView.
            TextView view = new TextView(parent.getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int barResId = barTypeResIds.get(position);
            view.setText(context.getString(barResId));
            return view;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts here, after onCreateView, because onCreateLoader touches contentView
        // and emptyView. Without arguments no loader runs. initLoader with id 0 reconnects to an
        // existing loader instead of creating a new one.
        if (getArguments() != null)
            getLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DependencyInjector.get(getContext()).inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones the pager adapter writes, including the performance
            // factor key exactly as spelled there.
            costCodeGuid = getArguments().getString("cost_code_analysis_cost_code_guid");
            jobCode = getArguments().getString("cost_code_analysis_job_code");
            jobDescription = getArguments().getString("cost_code_analysis_job_description");
            foremanGuids = getArguments().getStringArrayList("cost_code_analysis_foreman_guids");
            startDate = getArguments().getLong("cost_code_analysis_start_date");
            endDate = getArguments().getLong("cost_code_analysis_end_date");
            dateRange = getArguments().getInt("cost_code_analysis_date_range");
            costCode = getArguments().getString("cost_code_analysis_code");
            costCodeDescription = getArguments().getString("cost_code_analysis_description");
            performanceFactor = getArguments().getDouble("cost_code_anaysis_performance_factor");
            miscLabel1 = getArguments().getString("cost_code_analysis_misc1");
            miscLabel2 = getArguments().getString("cost_code_analysis_misc2");
            miscLabel3 = getArguments().getString("cost_code_analysis_misc3");
        }

        // Initialize data formatters and configuration
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The saved display type, defaulting to the triple bar (1). setUserVisibleHint reads it
        // again.
        displayType = preferences.getInt("cost_code_analysis_display_setting", 1);
        negativeColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.variance_negative_red);
        positiveColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.variance_positive_green);
        rowBackgroundColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.row_background_gray);
        currencyFormat = NetworkUtils.getCurrencyFormat();
        // A three-decimal format with negatives in parentheses, used for the units-per-labor-hour
        // variance; for example, -0.5 prints (0.500).
        decimalFormat = new DecimalFormat("0.000;(0.000)");
        percentFormat = new DecimalFormat("0.00%");
        // Prints whole hours with a suffix and negatives in parentheses; for example, -12.4 prints
        // (12 Hrs).
        hoursFormat = new DecimalFormat("0 Hrs;(0 Hrs)");
        // These empty defaults mean setUserVisibleHint's zeroing calls never pass null labels
        // before any data loads.
        unitMode = "";
        secondaryBarLabel = "";
        summaryLabel = "";

        // Set the number of currency decimal places
        currencyFormat.setMaximumFractionDigits(getResources().getInteger(R.integer.currency_decimal_places));
        // Sets fixed currency precision from resources. formatValue later changes these digits per
        // value and restores them for values under a million.
        currencyFormat.setMinimumFractionDigits(getResources().getInteger(R.integer.currency_decimal_places));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate summary table rows for each cost category
        row1View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row2View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row3View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row4View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row5View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row6View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row7View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row8View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row9View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);
        row10View = inflater.inflate(R.layout.estimate_analysis_table_row, container, false);

        // Set background colors of table rows
        row1View.setBackgroundColor(rowBackgroundColor);
        // Odd rows get the gray background and even rows get white, striping the table.
        row3View.setBackgroundColor(rowBackgroundColor);
        row5View.setBackgroundColor(rowBackgroundColor);
        row7View.setBackgroundColor(rowBackgroundColor);
        row9View.setBackgroundColor(rowBackgroundColor);
        row2View.setBackgroundColor(Color.WHITE);
        row4View.setBackgroundColor(Color.WHITE);
        row6View.setBackgroundColor(Color.WHITE);
        row8View.setBackgroundColor(Color.WHITE);
        row10View.setBackgroundColor(Color.WHITE);

        View rootView = inflater.inflate(R.layout.cost_code_analysis_page, container, false);
        pieChartView = rootView.findViewById(R.id.analysis_pie_chart);
        tripleBarView = rootView.findViewById(R.id.triple_bar_view);
        unitBarView = rootView.findViewById(R.id.unit_bar_view);
        secondaryBarView = rootView.findViewById(R.id.secondary_bar_view);
        summaryBarView = rootView.findViewById(R.id.analysis_summary_bar_view);
        // The initial bar comes from the saved display type; barViewForType throws for a saved
        // value outside 1 to 3.
        currentBarView = barViewForType(displayType);
        currentBarView.setVisibility(View.VISIBLE);

        // Grab references to loading, content, and error views
        loadingView = rootView.findViewById(R.id.loading_view);
        contentView = rootView.findViewById(R.id.analysis_content_view);
        emptyView = rootView.findViewById(R.id.analysis_error_view);

        // Get data views
        TextView costCodeTextView = rootView.findViewById(R.id.header_cost_code);
        TextView jobTextView = rootView.findViewById(R.id.header_job_name);
        TextView startDateTextView = rootView.findViewById(R.id.header_start_date);
        final TextView crewTextView = rootView.findViewById(R.id.header_crew);
        TextView averageHoursPerDayTextView = rootView.findViewById(R.id.header_average_hours_per_day);
        percentCompleteView = rootView.findViewById(R.id.analysis_percent_complete);

        // Set up the spinner
        displaySpinner = rootView.findViewById(R.id.analysis_display_spinner);
        BaseAdapter displayAdapter = new BarTypeAdapter(getContext());
        displaySpinner.setAdapter(displayAdapter);

        // Without cost access, the spinner is locked on the third entry (the units-per-labor-hour
        // bar) and every cost row is hidden, leaving only the labor hours and equipment hours
        // rows.
        if (accessController.getHeavyJobStore().isShowCost()) {
            displaySpinner.setSelection(displayType - 1, false);
        } else {
            displaySpinner.setEnabled(false);
            displaySpinner.setSelection(2);
            row2View.setVisibility(View.GONE);
            row4View.setVisibility(View.GONE);
            row5View.setVisibility(View.GONE);
            row6View.setVisibility(View.GONE);
            row7View.setVisibility(View.GONE);
            row8View.setVisibility(View.GONE);
            row9View.setVisibility(View.GONE);
            row10View.setVisibility(View.GONE);
        }

        displaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentBarView.setVisibility(View.GONE);
                // Switches on the item id, which BarTypeAdapter sets to the entry's string
                // resource id. An unknown id keeps the previous displayType.
                switch ((int) id) {
                    case R.string.cost_analysis_display_type_quantity:
                        displayType = 1;
                        break;
                    case R.string.cost_analysis_display_type_labor_hours_labor_cost:
                        displayType = 2;
                        break;
                    case R.string.cost_analysis_display_type_budget_progress_check:
                        displayType = 3;
                        break;
                }

                currentBarView = barViewForType(displayType);
                currentBarView.setVisibility(View.VISIBLE);

                // The redraw and the saved choice happen only while this page is visible. A
                // selection changed while hidden, such as a sync from setUserVisibleHint,
                // therefore does not overwrite preferences.
                if (userVisible) {
                    updateVarianceText();
                    applyBarValues();
                    preferences.edit().putInt("cost_code_analysis_display_setting", displayType).apply();
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Header views
        varianceTextView = rootView.findViewById(R.id.analysis_variance);

        // Set header data
        costCodeTextView.setText(costCode + ": " + costCodeDescription);
        // Compact extra-large layouts show only the job code, without the description.
        if (getResources().getBoolean(R.bool.compact_xl)) {
            jobTextView.setText(jobCode);
        } else {
            Locale.getDefault();
            jobTextView.setText(jobCode + ": " + jobDescription);
        }

        // Custom ranges print both dates as MM/dd/yy; preset ranges show their own string
        // resource.
        if (dateRange == DateRange.CUSTOM_RANGE.getStringResourceId()) {
            DateFormat fmt = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
            startDateTextView.setText(fmt.format(new Date(startDate)) + " - " + fmt.format(new Date(endDate)));
        } else {
            startDateTextView.setText(dateRange);
        }

        // A null or empty foreman list means all crews. One foreman and several foremen get
        // different strings, and the several-foremen string includes the count.
        if (foremanGuids != null && !foremanGuids.isEmpty()) {
            if (foremanGuids.size() == 1) {
                crewTextView.setText(R.string.analysis_crew_one);
            } else {
                crewTextView.setText(getString(R.string.analysis_crew_range_format, foremanGuids.size()));
            }
        } else {
            crewTextView.setText(R.string.analysis_crew_all);
        }

        // performanceFactor is the expected-to-actual ratio the pager passed in, formatted in the
        // default locale.
        averageHoursPerDayTextView.setText(String.format(Locale.getDefault(), getString(R.string.analysis_average_hours_per_day_format), performanceFactor));

        // Add the summary table views
        TableLayout summaryTable = rootView.findViewById(R.id.analysis_summary_table);
        summaryTable.addView(row1View);
        summaryTable.addView(row2View);
        summaryTable.addView(row3View);
        summaryTable.addView(row4View);
        summaryTable.addView(row5View);
        summaryTable.addView(row6View);
        summaryTable.addView(row7View);
        summaryTable.addView(row8View);
        summaryTable.addView(row9View);
        summaryTable.addView(row10View);

        return rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);

        // The flag is stored even before the view exists, so the first draw after creation knows
        // whether the page is visible.
        userVisible = isUserVisible;

        // Before onCreateView has run there are no views to update, so only the flag is kept.
        if (getView() == null) {
            return;
        }

        // Another page may have saved a different choice. Syncing here swaps the bar and moves the
        // spinner so this page matches that choice.
        int selectedType = preferences.getInt("cost_code_analysis_display_setting", 1);
        if (displayType != selectedType) {
            currentBarView.setVisibility(View.GONE);
            displayType = preferences.getInt("cost_code_analysis_display_setting", 1);
            currentBarView = barViewForType(displayType);
            currentBarView.setVisibility(View.VISIBLE);
            displaySpinner.setSelection(displayType - 1, true);
        }

        // While hidden or without data, every bar and the pie chart are reset to zero, so no stale
        // values remain. A visible page with data redraws from the stored fields.
        if (userVisible && analysisData != null) {
            updateVarianceText();
            applyBarValues();
            pieChartView.setFilledPercentage(filledPercent);
            summaryBarView.setValues(summaryValue, summaryHours, summaryLabel);
        } else {
            tripleBarView.setValues(0.0, 0.0, 0.0);
            unitBarView.setValues(0.0, 0.0, unitMode);
            secondaryBarView.setValues(0.0, 0.0, secondaryBarLabel);
            pieChartView.setFilledPercentage(0.0);
            summaryBarView.setValues(0.0, 0.0, summaryLabel);
        }
    }

    /**
     * Maps display types 1 to 3 onto the three bar views, and rejects any other value with an
     * exception.
     */
    public final View barViewForType(int type) {
        switch (type) {
            case 1:
                return tripleBarView;
            case 2:
                return unitBarView;
            case 3:
                return secondaryBarView;
            default:
                throw new IllegalArgumentException("Unknown cost code bar type: " + type);
        }
    }

    /**
     * Cost and unit variance use currencyFormat, while the units-per-hour variance uses
     * decimalFormat. The colour is positive at zero or above. An unknown type leaves the text and
     * colour untouched.
     */
    public final void updateVarianceText() {
        switch (displayType) {
            case 1:
                varianceTextView.setTextColor(costVariance >= 0 ? positiveColor : negativeColor);
                varianceTextView.setText(String.format(getString(R.string.analysis_presenter_variance_format), currencyFormat.format(costVariance)));
                break;
            case 2:
                varianceTextView.setTextColor(unitVariance >= 0 ? positiveColor : negativeColor);
                varianceTextView.setText(String.format(getString(R.string.analysis_presenter_variance_format), currencyFormat.format(unitVariance)));
                break;
            case 3:
                varianceTextView.setTextColor(secondaryVariance >= 0 ? positiveColor : negativeColor);
                varianceTextView.setText(String.format(getString(R.string.analysis_presenter_variance_format), decimalFormat.format(secondaryVariance)));
                break;
        }
    }

    /**
     * Pushes the cached values into the bar for the current type only; the other two bars keep
     * whatever they last showed.
     */
    public final void applyBarValues() {
        switch (displayType) {
            case 1:
                tripleBarView.setValues(primaryEstimate, actualCost, budgetCost);
                break;
            case 2:
                unitBarView.setValues(unitEstimate, unitActual, unitMode);
                break;
            case 3:
                secondaryBarView.setValues(secondaryActual, secondaryBudget, secondaryBarLabel);
                break;
            default:
                throw new IllegalArgumentException("Unknown cost code bar type: " + displayType);
        }
    }

    /**
     * Static, but bound to one fragment for its formats and colours. Variance is estimate minus
     * actual, and percent of budget is actual over budget. For example, budget 200, estimate 180
     * and actual 50 give a variance of 130 and 25.00%. A zero budget shows the unknown-quantity
     * string instead of dividing.
     */
    public static void bindSummaryRow(CostCodeAnalysisFragment fragment, View row, String summary, double budgetCost, double estimateCost, double actualCost, NumberFormat format) {
        // Grab the views in the summary table row
        TextView titleView, estimateQuantityView, estimateCostView, actualCostView, actualVarianceView, percentOfBudgetView;
        titleView = row.findViewById(R.id.analysis_presenter_summary_item_title);
        estimateQuantityView = row.findViewById(R.id.analysis_presenter_estimate_quantity);
        estimateCostView = row.findViewById(R.id.analysis_presenter_summary_item_estimated_cost);
        actualCostView = row.findViewById(R.id.analysis_presenter_summary_item_actual_cost);
        actualVarianceView = row.findViewById(R.id.analysis_presenter_summary_item_cost_variance);
        percentOfBudgetView = row.findViewById(R.id.analysis_presenter_summary_item_budget_percentage);

        titleView.setText(summary);
        fragment.formatValue(format, estimateQuantityView, budgetCost);
        fragment.formatValue(format, estimateCostView, estimateCost);
        fragment.formatValue(format, actualCostView, actualCost);

        double variance = estimateCost - actualCost;
        fragment.formatValue(format, actualVarianceView, variance);

        actualVarianceView.setTextColor(variance >= 0 ? fragment.positiveColor : fragment.negativeColor);

        // The row layout may lack the percent view, so it is filled only when present.
        if (percentOfBudgetView != null) {
            percentOfBudgetView.setText(budgetCost != 0 ? fragment.percentFormat.format(actualCost / budgetCost) : fragment.getString(R.string.analysis_presenter_quantity_text_unknown));
        }
    }

    /**
     * On compact small screens, currency goes through NetworkUtils.formatCompactCurrency. Other
     * formats are rounded to whole numbers below 1,000, or scaled by thousands with a suffix. On
     * other screens the given format is used, with fraction digits chosen per value.
     */
    public final void formatValue(NumberFormat format, TextView view, double value) {
        if (getResources().getBoolean(R.bool.compact_sm)) {
            // This is an identity check: only the fragment's own currencyFormat instance takes the
            // currency path, so hoursFormat falls through to the generic branch.
            if (format == currencyFormat) {
                view.setText(NetworkUtils.formatCompactCurrency(value));
            } else {
                DecimalFormat decimalFormat = NetworkUtils.DECIMAL_FORMAT;
                boolean isNegative = value < 0;
                double absVal = Math.abs(value);
                String result;
                if (absVal < 1000) {
                    result = String.valueOf(Math.round(absVal));
                    if (isNegative) {
                        result = "(" + result + ")";
                    }
                } else {
                    String[] units = {"", "K", "M", "B", "T"};
                    int unitIndex = 0;
                    // Each division by 1,000 moves one suffix up. For example, -2,345,678 becomes
                    // 2.345678 after two steps, takes the suffix M, and prints as (2.35 M). Past T
                    // the suffix becomes a power of ten, such as 10^15.
                    while (absVal >= 1000) {
                        absVal /= 1000;
                        unitIndex++;
                    }
                    String unit = unitIndex < units.length ? units[unitIndex] : "10^" + (unitIndex * 3);

                    // Rounds to three significant digits, then prints the double's string form;
                    // for example, exactly 1,000 prints 1.0 K.
                    result = new BigDecimal(absVal).round(new MathContext(3)).doubleValue() + " " + unit;
                    if (isNegative) {
                        result = "(" + result + ")";
                    }
                }
                view.setText(result);
            }
        } else {
            // The shared format object is modified in place. Magnitudes of a million or more drop
            // decimals, for example 1,250,000 prints with none, while smaller values restore the
            // resource's currency decimals. Every call therefore resets what the previous call
            // set, and hoursFormat gets these digits too.
            if (value >= 1000000 || value <= -1000000) {
                format.setMaximumFractionDigits(0);
                format.setMinimumFractionDigits(0);
            } else {
                format.setMaximumFractionDigits(getResources().getInteger(R.integer.currency_decimal_places));
                format.setMinimumFractionDigits(getResources().getInteger(R.integer.currency_decimal_places));
            }
            view.setText(format.format(value));
        }
    }
}
