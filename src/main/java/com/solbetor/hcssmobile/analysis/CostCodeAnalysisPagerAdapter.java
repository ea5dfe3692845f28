package com.solbetor.hcssmobile.analysis;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import bundles.MessageCallback;

import com.solbetor.hcssmobile.service.responses.CostVarianceResponse;

import java.util.ArrayList;

/**
 * CostCodeAnalysisPagerAdapter pages through one CostCodeAnalysisFragment
 * per cost code.
 */
public class CostCodeAnalysisPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Every element must be a CostVariance, because the adapter casts each one when building a
     * page or title.
     */
    public final ArrayList analysisItems;
    public final ArrayList foremanGuids;
    public final String jobCode;
    public final String jobDescription;
    public final long startDate;
    public final long endDate;
    public final int dateRange;
    public final String misc1;
    public final String misc2;
    public final String misc3;

    /**
     * Creates a CostCodeAnalysisPagerAdapter.
     *
     * @param fm               Handles the pager fragment interactions
     * @param analysisItems    List of cost code variance analysis items
     * @param foremanGuids     List of foreman guids
     * @param jobCode          job code passed to child fragments
     * @param jobDescription   job description passed to child fragments
     * @param startDate        start date passed to the child fragments
     * @param endDate          end date passed to the child fragments
     * @param dateRange        represents the date range to show in child fragments
     */
    public CostCodeAnalysisPagerAdapter(FragmentManager fm, ArrayList analysisItems, ArrayList foremanGuids, String jobCode, String jobDescription, long startDate, long endDate, int dateRange, String misc1, String misc2, String misc3) {
        super(fm, 0);
        this.analysisItems = analysisItems;
        this.foremanGuids = foremanGuids;
        this.jobCode = jobCode;
        this.jobDescription = jobDescription;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateRange = dateRange;
        this.misc1 = misc1;
        this.misc2 = misc2;
        this.misc3 = misc3;
    }

    @Override
    public final Fragment getItem(int position) {
        // Retrieve cost code at position
        CostVarianceResponse.CostVariance analysisItem = (CostVarianceResponse.CostVariance) analysisItems.get(position);
        String costCodeGuid = analysisItem.getItemId();

        // Create a new CostCodeAnalysisFragment and pass it the arguments it needs
        Fragment fragment = new CostCodeAnalysisFragment();
        // Keys must match those read in CostCodeAnalysisFragment.onCreate exactly, including the
        // performance factor key's spelling.
        Bundle bundle = MessageCallback.bundleOf("cost_code_analysis_cost_code_guid", costCodeGuid);
        bundle.putString("cost_code_analysis_job_code", jobCode);
        bundle.putString("cost_code_analysis_job_description", jobDescription);
        ArrayList foremanGuidList = this.foremanGuids;
        // Each page gets its own copy of the list. A null list stays null, which the fragment
        // shows as all crews.
        bundle.putStringArrayList("cost_code_analysis_foreman_guids", foremanGuidList == null ? null : new ArrayList<>(foremanGuidList));
        bundle.putLong("cost_code_analysis_start_date", startDate);
        bundle.putLong("cost_code_analysis_end_date", endDate);
        bundle.putInt("cost_code_analysis_date_range", dateRange);
        bundle.putString("cost_code_analysis_code", analysisItem.getCode());
        bundle.putString("cost_code_analysis_description", analysisItem.getDescription());
        // The fragment shows this ratio with the average hours per day format.
        bundle.putDouble("cost_code_anaysis_performance_factor", analysisItem.getExpectedToActualRatio());
        bundle.putString("cost_code_analysis_misc1", misc1);
        bundle.putString("cost_code_analysis_misc2", misc2);
        bundle.putString("cost_code_analysis_misc3", misc3);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return analysisItems.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        CostVarianceResponse.CostVariance costVariance = (CostVarianceResponse.CostVariance) analysisItems.get(position);
        return costVariance.getDescription();
    }
}
