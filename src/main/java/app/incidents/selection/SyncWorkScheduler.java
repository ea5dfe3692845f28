/*
 * Variant 0 queues two background jobs through the view model's savedStateHandle field. The first
 * is a uniquely named incident sync request with RefreshAllIncidents set to true, and the second a
 * separate safety sync request. Any other variant just invokes the target as a Function0.
 */
package app.incidents.selection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.Data;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker;

import java.util.Collections;

public final class SyncWorkScheduler implements Function0 {
    public final int variant;
    public final Object target;

    public SyncWorkScheduler(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        OneTimeWorkRequest build;
        switch (this.variant) {
            case 0:
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(IncidentSyncWorker.class);
                Data.Builder dataBuilder = new Data.Builder();
                int i = 0;
                // The array holds a single pair, so the loop runs once and puts
                // RefreshAllIncidents = true into the input data.
                Pair[] pairArr = {new Pair("RefreshAllIncidents", Boolean.TRUE)};
                while (i < 1) {
                    Pair pair = pairArr[i];
                    i++;
                    dataBuilder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.setInputData(dataBuilder.build());
                // With this policy the request runs as ordinary, non-expedited work once expedited
                // quota is exhausted, instead of failing.
                builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                build = builder.build();
                IncidentSelectionViewModel incidentSelectionViewModel = (IncidentSelectionViewModel) this.target;
                // KEEP under the name recorded_incidents_worker means that while this unique work
                // is still pending or running, the existing request stays and the new one is
                // dropped.
                incidentSelectionViewModel.savedStateHandle.enqueueUniqueWork("recorded_incidents_worker", ExistingWorkPolicy.KEEP, build);
                OneTimeWorkRequest.Builder safetyBuilder = new OneTimeWorkRequest.Builder(SafetySyncWorker.class);
                safetyBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                // The safety request gets no unique name, so each invoke queues another one.
                incidentSelectionViewModel.savedStateHandle.enqueue(Collections.singletonList(safetyBuilder.build()));
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
