/*
 * Unpacks a job list, a date range and a foreman filter from the launching intent and shows them
 * in a swipeable pager of job pages, opening on the chosen job. When the full_width resource flag
 * is true it finishes at once without building any UI.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.DateRange;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.utility.BaseActivity;

import java.util.ArrayList;

/**
 * The activity that hosts a {@link JobDetailsPagerAdapter}.
 */
public class JobAnalysisDetailsActivity extends BaseActivity {

    public ArrayList financials;
    public ArrayList foremenGuids;
    public long startDate;
    public long endDate;
    public DateRange dateRange;
    public int jobIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a finished activity never inflates its layout.
        if (getResources().getBoolean(R.bool.full_width)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_job_details_container);
        financials = getIntent().getParcelableArrayListExtra("job_analysis_details_activity_financials");
        jobIndex = getIntent().getIntExtra("job_analysis_details_job_index", 0);
        foremenGuids = getIntent().getStringArrayListExtra("job_analysis_details_foremen_guids");
        startDate = getIntent().getLongExtra("job_analysis_details_start_date", 0);
        // A missing end date falls back to the current time and a missing start date to 0.
        endDate = getIntent().getLongExtra("job_analysis_details_end_date", System.currentTimeMillis());
        int dateRangeIndex = getIntent().getIntExtra("job_analysis_details_date_range", 0);
        // The stored int indexes DateRange.values(); a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        dateRange = DateRange.values()[dateRangeIndex];

        Toolbar toolbar = findViewById(R.id.actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager pager = findViewById(R.id.view_pager);
        JobDetailsPagerAdapter adapter = new JobDetailsPagerAdapter(getSupportFragmentManager(),
                financials, startDate, endDate, dateRange, foremenGuids);
        pager.setAdapter(adapter);
        // Passing false jumps straight to the job's page instead of scrolling there.
        pager.setCurrentItem(jobIndex, false);
    }
}
