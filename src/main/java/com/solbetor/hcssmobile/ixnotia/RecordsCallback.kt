/*
 * Handles the response to a request for a job's analysis records. Two cases show an indefinite
 * snackbar whose retry action calls loadAnalysis: a transport failure and a non-success HTTP
 * status. The snackbar appears only while the fragment still has a view. On success, the body is
 * paired with the code, or an empty list is used when the body is null, and the pair is swapped
 * into the config state.
 */
package com.solbetor.hcssmobile.ixnotia

import app.listeners3.DateComparator
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import app.model3.CodedEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.timecard.AnalysisRecordsForJob
import com.solbetor.hcssmobile.ixnotia.api.models.AnalysisRecord

class RecordsCallback(private val fragment: AnalysisFragment,
                      private val code: CodedEntity) : Callback<List<AnalysisRecord>> {

    override fun onFailure(call: Call<List<AnalysisRecord>>, t: Throwable) {
        if (fragment.view != null) {
            val snackbar = Snackbar.make(fragment.requireView(), R.string.job_records_failure, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.retry) { fragment.loadAnalysis() }
            snackbar.show()
        }
    }

    override fun onResponse(call: Call<List<AnalysisRecord>>,
                            response: Response<List<AnalysisRecord>>) {
        // The raw OkHttp response counts as successful only for status codes 200 to 299. Any other
        // status arrives here rather than in onFailure.
        if (!response.raw().isSuccessful) {
            if (fragment.view != null) {
                val snackbar = Snackbar.make(fragment.requireView(), R.string.job_records_failure, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.retry) { fragment.loadAnalysis() }
                snackbar.show()
            }
        } else {
            val state = fragment.accountSyncState()
            val records = response.body() ?: emptyList()
            val newEntry = AnalysisRecordsForJob(code, records)
            val store = state.config
            // Replace the entry for this code atomically
            while (true) {
                // If another writer changes the list between this read and compareAndSet, the set
                // fails and the loop rebuilds from the newer value, so no update is lost. For
                // example, with entries for jobs A and B and a new B entry, A is kept, the old B
                // is dropped, and the result is re-sorted.
                val oldValue = store.state.value
                val filtered = oldValue.filterNot { it.job == newEntry.job }
                val newValue = (filtered + newEntry).sortedWith(DateComparator<Any>())
                if (store.state.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
        }
    }
}
