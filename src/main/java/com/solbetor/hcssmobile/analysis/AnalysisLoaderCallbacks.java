/*
 * Connects the cost code analysis loader to its fragment. Creating the loader hides the page and
 * queues a deferred loading indicator. Finishing the load copies the returned job cost row into
 * the fragment's bar, chart and summary fields and binds the ten table rows. Resetting the loader
 * drops the row. All state lives in the fragment's public fields, which these callbacks write and
 * the fragment's own methods read later, so a row that arrives while the page is off screen is
 * still drawn when the page becomes visible.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.CostCodeLoader;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.service.responses.JobCostSummaryResponse;

import androidx.loader.content.Loader;
/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives a plain Object and casts it
 * to JobCostRow itself.
 */
public final class AnalysisLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks {

    /**
     * The owning fragment; every callback reads and writes its public fields and views directly.
     */
    public final CostCodeAnalysisFragment fragment;

    /**
     * Creates new loader callbacks.
     *
     * @param fragment The containing CostCodeAnalysisFragment
     */
    public AnalysisLoaderCallbacks(CostCodeAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Clearing the row makes the fragment's visibility handler zero the bars instead of
        // drawing a stale row, and makes ShowLoadingRunnable treat the page as still loading.
        fragment.analysisData = null;
    }

    @Override
    public final Loader<JobCostSummaryResponse.JobCostRow> onCreateLoader(int id, Bundle args) {
        // Both result views are hidden first, so neither stale content nor the empty message shows
        // while the load runs.
        fragment.contentView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        // The loading view is shown from a posted runnable, not directly. When the runnable runs
        // it does nothing if data has already arrived or the empty view is showing, so a result
        // delivered before it runs keeps the loading view hidden.
        new Handler().post(new ShowLoadingRunnable(this));
        // The loader is built from the dates, cost code and foreman list that the fragment read
        // from its arguments in onCreate.
        return new CostCodeLoader(fragment.startDate, fragment.endDate, fragment.getActivity(), fragment.costCodeGuid, fragment.foremanGuids);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // A null result means there is no row for this cost code, and leads to the empty view.
        fragment.analysisData = (JobCostSummaryResponse.JobCostRow) data;

        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.analysisData == null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Show content
            fragment.contentView.setVisibility(View.VISIBLE);

            // Gather bar data from JobCostRow
            fragment.primaryEstimate = fragment.analysisData.getBudgetTotal();
            fragment.actualCost = fragment.analysisData.getActualTotal();
            fragment.budgetCost = fragment.analysisData.getExpectedTotal();
            // Variance is expected minus actual, so spending under expectation is positive and
            // updateVarianceText colours it with positiveColor. For example, expected 12,000 and
            // actual 13,500 give -1,500.
            fragment.costVariance = fragment.budgetCost - fragment.actualCost;
            fragment.unitEstimate = fragment.analysisData.getBudgetCostPerUnit();
            // Actual cost per unit divides total cost by the actual quantity. When no quantity is
            // recorded it falls back to 0 instead of dividing by zero; for example, 5,000 over 250
            // units gives 20.
            fragment.unitActual = fragment.analysisData.getActualQuantity() != 0
                    ? fragment.analysisData.getActualTotal() / fragment.analysisData.getActualQuantity() : 0;
            fragment.unitVariance = fragment.unitEstimate - fragment.unitActual;
            fragment.unitMode = "use_currency";
            fragment.secondaryActual = fragment.analysisData.getBudgetUnitsPerLaborHour();
            fragment.secondaryBudget = fragment.analysisData.getActualUnitsPerLaborHour();
            // This is the variance used by display type 3, which updateVarianceText prints with
            // three decimals instead of as currency.
            fragment.secondaryVariance = fragment.secondaryBudget - fragment.secondaryActual;
            fragment.secondaryBarLabel = fragment.getString(R.string.analysis_units_per_labor_hour, fragment.analysisData.getUnitOfMeasure());
            fragment.summaryValue = fragment.analysisData.getBudgetQuantity();
            fragment.summaryHours = fragment.analysisData.getActualQuantity();
            fragment.summaryLabel = fragment.analysisData.getUnitOfMeasure();
            fragment.filledPercent = fragment.analysisData.getQuantityPercentComplete();
            // The int cast truncates, so a completion of 87.9 percent shows as 87.
            fragment.percentCompleteView.setText(String.format(fragment.getString(R.string.analysis_presenter_percentage_format), (int) fragment.analysisData.getQuantityPercentComplete()));

            // The variance text is refreshed even while off screen, but the bars, pie chart and
            // summary bar are pushed only while the page is visible. Otherwise setUserVisibleHint
            // applies the stored fields when the page is shown.
            fragment.updateVarianceText();
            if (fragment.userVisible) {
                fragment.applyBarValues();
                fragment.pieChartView.setFilledPercentage(fragment.filledPercent);
                fragment.summaryBarView.setValues(fragment.summaryValue, fragment.summaryHours, fragment.summaryLabel);
            }

            // Fall back to default misc labels when none were given
            if (fragment.miscLabel1 == null || fragment.miscLabel1.isEmpty()) {
                fragment.miscLabel1 = fragment.getString(R.string.analysis_presenter_summary_unspecified_category_1);
            }
            if (fragment.miscLabel2 == null || fragment.miscLabel2.isEmpty()) {
                fragment.miscLabel2 = fragment.getString(R.string.analysis_presenter_summary_unspecified_category_2);
            }
            if (fragment.miscLabel3 == null || fragment.miscLabel3.isEmpty()) {
                fragment.miscLabel3 = fragment.getString(R.string.analysis_presenter_summary_unspecified_category_3);
            }

            // Set up summary data
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row1View, fragment.getString(R.string.analysis_presenter_summary_heading_estimated_labor_hours), fragment.analysisData.getBudgetLaborHours(), fragment.analysisData.getExpectedLaborHours(), fragment.analysisData.getActualLaborHours(), fragment.hoursFormat);
            // Each row follows row 1's pattern. The hour rows (1 and 3) use hoursFormat and the
            // rest use currencyFormat. Rows 8 to 10 take their titles from the misc labels
            // resolved above, and bindSummaryRow derives each row's variance and percent of budget
            // from the three values passed.
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row2View, fragment.getString(R.string.analysis_presenter_summary_heading_estimated_labor_cost), fragment.analysisData.getBudgetLaborCost(), fragment.analysisData.getExpectedLaborCost(), fragment.analysisData.getActualLaborCost(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row3View, fragment.getString(R.string.analysis_presenter_summary_heading_estimated_equipment_hours), fragment.analysisData.getBudgetEquipmentHours(), fragment.analysisData.getExpectedEquipmentHours(), fragment.analysisData.getActualEquipmentHours(), fragment.hoursFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row4View, fragment.getString(R.string.analysis_presenter_summary_heading_estimated_equipment_cost), fragment.analysisData.getBudgetEquipmentCost(), fragment.analysisData.getExpectedEquipmentCost(), fragment.analysisData.getActualEquipmentCost(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row5View, fragment.getString(R.string.analysis_presenter_summary_heading_materials_cost), fragment.analysisData.getBudgetMaterialCost(), fragment.analysisData.getExpectedMaterialCost(), fragment.analysisData.getActualMaterialCost(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row6View, fragment.getString(R.string.analysis_presenter_summary_heading_other_equipment_subcontract), fragment.analysisData.getBudgetSubcontractorCost(), fragment.analysisData.getExpectedSubcontractorCost(), fragment.analysisData.getActualSubcontractorCost(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row7View, fragment.getString(R.string.analysis_presenter_summary_heading_supplies), fragment.analysisData.getBudgetSuppliesCost(), fragment.analysisData.getExpectedSuppliesCost(), fragment.analysisData.getActualSuppliesCost(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row8View, fragment.miscLabel1, fragment.analysisData.getBudgetMiscCost1(), fragment.analysisData.getExpectedMiscCost1(), fragment.analysisData.getActualMiscCost1(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row9View, fragment.miscLabel2, fragment.analysisData.getBudgetMiscCost2(), fragment.analysisData.getExpectedMiscCost2(), fragment.analysisData.getActualMiscCost2(), fragment.currencyFormat);
            CostCodeAnalysisFragment.bindSummaryRow(fragment, fragment.row10View, fragment.miscLabel3, fragment.analysisData.getBudgetMiscCost3(), fragment.analysisData.getExpectedMiscCost3(), fragment.analysisData.getActualMiscCost3(), fragment.currencyFormat);
        }
    }
}
