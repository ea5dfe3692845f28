/*
 * Hosts the job list and, on wide layouts, a details pane; whether the details container exists in
 * the layout decides which mode applies. Each job selection stores the index, the filter values
 * and the financials, then either forwards them to the details fragment or starts
 * JobAnalysisDetailsActivity with them as extras. These fields are saved and restored. When the
 * activity is recreated from a two-pane state with loaded financials and no open filter dialog,
 * the details activity opens at once. Google Play services availability is checked on each resume.
 */
package com.solbetor.hcssmobile.analysis;

import app.analysis.DateRange;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailability;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.service.responses.EquipmentList;
import com.solbetor.hcssmobile.utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JobAnalysisActivity extends BaseActivity implements JobSelectionFragment.OnJobSelectedListener {
    public JobAnalysisDetailsFragment detailsFragment;
    public boolean isTwoPane;
    public Dialog errorDialog;

    public List<EquipmentList.VarianceCode> financials;
    public long startDate;
    public long endDate;
    public DateRange dateRangeType = DateRange.ALL_TIME;
    public ArrayList foremenGuids;
    public int jobIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("key_job_analysis_was_two_pane")) {
            // Coming back from a two-pane layout: restore the selection and, if financials were loaded,
            // show them in the standalone details activity
            jobIndex = savedInstanceState.getInt("key_job_analysis_financials_index");
            foremenGuids = savedInstanceState.getStringArrayList("key_job_analysis_foremen_guids");
            startDate = savedInstanceState.getLong("key_job_analysis_start_date");
            endDate = savedInstanceState.getLong("key_job_analysis_end_date");
            financials = savedInstanceState.getParcelableArrayList("key_job_analysis_financials_data");
            // The range type travels as an ordinal and maps back through DateRange.values().
            int ordinal = savedInstanceState.getInt("key_job_analysis_date_range_ordinal");
            dateRangeType = DateRange.values()[ordinal];
            boolean getNewData = financials != null;

            JobSelectionFragment jobFragment = (JobSelectionFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.job_analysis_all_activity_fragment_list);
            // If the filter dialog is still present, stay on this screen
            if (getNewData && jobFragment.getFragmentManager().findFragmentByTag("filter_dialog_tag") == null) {
                startDetailsActivity();
                overridePendingTransition(0, 0); // Open the details without a transition
            }
        }
        setContentView(R.layout.detail_job_analysis_list_activity);
        detailsFragment = (JobAnalysisDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.job_analysis_all_activity_fragment_detail);
        // isTwoPane is true when the inflated layout holds the details container. The restore step
        // above runs earlier and reads only the saved flag.
        isTwoPane = findViewById(R.id.job_analysis_all_activity_fragment_detail) != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A result of 0 means the services are available. Any other code gets the library's error
        // dialog, made non-cancelable so the user must act on it, and onStop dismisses it.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (availability != 0) {
            final int ERROR_REQUEST = 1;
            errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, availability, ERROR_REQUEST, null);
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (errorDialog != null) errorDialog.dismiss();
    }

    @Override
    public void onNoJobSelected() {
        // In single-pane mode there is no details view to clear.
        if (isTwoPane) detailsFragment.onNoJobSelected();
    }

    @Override
    public void onJobSelected(int position, ArrayList selectedForemen, long startDate, long endDate,
                              DateRange ordinalIndex, List financials) {
        // Every value is stored first, so onSaveInstanceState and startDetailsActivity use the
        // latest selection.
        jobIndex = position;
        foremenGuids = selectedForemen;
        this.startDate = startDate;
        this.endDate = endDate;
        dateRangeType = ordinalIndex;
        this.financials = financials;
        if (isTwoPane) detailsFragment.onJobSelected(position, selectedForemen, startDate, endDate, ordinalIndex, financials);
        else startDetailsActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_job_analysis_was_two_pane", isTwoPane);
        outState.putInt("key_job_analysis_financials_index", jobIndex);
        outState.putInt("key_job_analysis_date_range_ordinal", dateRangeType.ordinal());
        // Lists are copied into ArrayLists because the Bundle put methods require that type; null
        // stays null.
        outState.putStringArrayList("key_job_analysis_foremen_guids", foremenGuids == null ? null : new ArrayList<>(foremenGuids));
        outState.putLong("key_job_analysis_start_date", startDate);
        outState.putLong("key_job_analysis_end_date", endDate);
        outState.putParcelableArrayList("key_job_analysis_financials_data",
                financials == null ? null : new ArrayList<>(financials));
    }

    /**
     * financials must be non-null here, because the ArrayList copy constructor throws on null; the
     * onCreate path checks this before calling. The extras carry the same values as the saved
     * state, with the range type as an ordinal.
     */
    public void startDetailsActivity() {
        Context context = JobAnalysisActivity.this;
        Intent detailIntent = new Intent(context, JobAnalysisDetailsActivity.class);
        detailIntent.putExtra("job_analysis_details_job_index", jobIndex);

        // We can't get an ArrayList instance of a List<T extends Parcelable> directly
        ArrayList<EquipmentList.VarianceCode> financialsList = new ArrayList<>(financials);
        detailIntent.putParcelableArrayListExtra("job_analysis_details_activity_financials", financialsList);

        detailIntent.putExtra("job_analysis_details_start_date", startDate);
        detailIntent.putExtra("job_analysis_details_end_date", endDate);
        detailIntent.putExtra("job_analysis_details_date_range", dateRangeType.ordinal());
        ArrayList<String> foremanGuidsCopy = foremenGuids == null ? null : new ArrayList<>(foremenGuids);
        detailIntent.putStringArrayListExtra("job_analysis_details_foremen_guids", foremanGuidsCopy);
        startActivity(detailIntent);
    }
}
