/*
 * Opens a paged cost code analysis screen built from the launching intent's extras: cost code
 * summaries, the foreman filter, job code and description, and a date range. It also looks up
 * display names for cost types "X1", "X2" and "X3" in the current business unit, then hands
 * everything to CostCodeAnalysisPagerAdapter and jumps to the selected page. dataComponent and
 * companyIdResolver are dereferenced in onCreate, so both must be set before it runs.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.CostCodeAnalysisBase;
import app.analysis.DateRange;

import account.AccountUtils;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.solbetor.hcssmobile.R;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;

import app.model3.CostType;

import java.util.ArrayList;

public class CostCodeAnalysisActivity extends CostCodeAnalysisBase {

    /**
     * Gives per-account database access; onCreate opens the current account's database for each of
     * the three lookups.
     */
    public DatabaseManager dataComponent;

    /**
     * Supplies the current business unit id that scopes every cost type lookup.
     */
    public AccountStoreProvider companyIdResolver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_code_analysis);
        setSupportActionBar((Toolbar) findViewById(R.id.cost_code_analysis_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ArrayList costCodeSummaryFinancials = getIntent()
                .getParcelableArrayListExtra("cost_code_analysis_summary_financials");
        // The page index to open, which defaults to the first page.
        final int selectedCostCode = getIntent().getIntExtra("cost_code_analysis_selected", 0);
        final ArrayList<String> foremanIdsFromFilter =
                getIntent().getStringArrayListExtra("cca_foremen");
        final String jobCode = getIntent().getStringExtra("cca_job_code");
        final String jobDescription =
                getIntent().getStringExtra("cca_job_description");
        // Missing dates default to a range from epoch 0 up to the moment the screen is launched.
        final long startDate = getIntent().getLongExtra("cca_start_date", 0);
        final long endDate = getIntent().getLongExtra("cca_end_date", System.currentTimeMillis());
        // Without this extra, the string resource id of DateRange.CUSTOM_RANGE is used, so the
        // value is a resource id and not an ordinal.
        final int dateRange =
                getIntent().getIntExtra("cca_date_range", DateRange.CUSTOM_RANGE.getStringResourceId());

        long id = companyIdResolver.getConfigStore().getCurrentBusinessUnitFor(this);
        CostType costType =
                this.dataComponent.getDatabase(AccountUtils.getAccount(CostCodeAnalysisActivity.this)).baseDao()
                        .findEquipmentByName(id, "X1");
        // Falls back to the code itself when no row matches; for example, no "X1" cost type gives
        // the label "X1".
        String description = costType != null ? costType.getDescription() : "X1";

        costType =
                this.dataComponent.getDatabase(AccountUtils.getAccount(CostCodeAnalysisActivity.this)).baseDao()
                        .findEquipmentByName(id, "X2");
        String description2 = costType != null ? costType.getDescription() : "X2";

        costType =
                this.dataComponent.getDatabase(AccountUtils.getAccount(CostCodeAnalysisActivity.this)).baseDao()
                        .findEquipmentByName(id, "X3");
        String description3 = costType != null ? costType.getDescription() : "X3";

        ViewPager mViewPager = findViewById(R.id.cost_code_analysis_viewpager);
        CostCodeAnalysisPagerAdapter mPagerAdapter =
                new CostCodeAnalysisPagerAdapter(getSupportFragmentManager(), costCodeSummaryFinancials,
                        foremanIdsFromFilter, jobCode, jobDescription, startDate, endDate, dateRange, description,
                        description2, description3);
        mViewPager.setAdapter(mPagerAdapter);

        // Passing false skips the scroll animation. The adapter is set first so the selected index
        // has pages to land on.
        mViewPager.setCurrentItem(selectedCostCode, false);
    }
}
