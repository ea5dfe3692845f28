/*
 * Supplies one JobAnalysisDetailsFragment per job to a view pager. Every page gets the same date
 * window, date-range ordinal and guid list through its argument bundle, and only the job differs
 * by position. Page count and titles come from the same job list, so a position indexes the list
 * directly.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.DateRange;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solbetor.hcssmobile.service.responses.EquipmentList;

import java.util.ArrayList;

public class JobDetailsPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<EquipmentList.VarianceCode> jobs;
    public final long startDate;
    public final long endDate;
    public final DateRange dateRange;

    public final ArrayList<String> guidList;

    public JobDetailsPagerAdapter(final FragmentManager fragmentManager,
            final ArrayList<EquipmentList.VarianceCode> jobs,
            final long startDate, final long endDate, final DateRange dateRange,
            final ArrayList<String> guidList) {
        // The behavior value 0 keeps the adapter's default mode for off-screen pages rather than
        // opting into resumed-only lifecycle limits.
        super(fragmentManager, 0);
        this.jobs = jobs;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateRange = dateRange;
        this.guidList = guidList;
    }

    @Override
    public Fragment getItem(final int position) {
        final EquipmentList.VarianceCode simpleJobInfo = this.jobs.get(position);
        final Fragment jobAnalysisDetails = new JobAnalysisDetailsFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("job_analysis_detail_simple_job_info", simpleJobInfo);
        bundle.putLong("job_analysis_detail_start_date", this.startDate);
        bundle.putLong("job_analysis_detail_end_date", this.endDate);
        // Only the enum ordinal is stored, so the reader must map it back through
        // DateRange.values() in the same declaration order.
        bundle.putInt("job_analysis_detail_date_range", this.dateRange.ordinal());
        // Each page gets its own copy of the list, so no two fragments share one list object; a
        // null guid list stays null.
        bundle.putStringArrayList("job_analysis_detail_guid_list",
                this.guidList == null ? null : new ArrayList<>(this.guidList));
        jobAnalysisDetails.setArguments(bundle);
        return jobAnalysisDetails;
    }

    @Override
    public int getCount() {
        return this.jobs.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return this.jobs.get(position).getDescription();
    }
}
