/*
 * Combines five values into an IncidentSelectionUiState: the incident list, the current user id,
 * the filter state, a show-mine flag and the user's IncidentFilter, with a continuation last.
 * invoke copies them into a fresh instance's fields and calls invokeSuspend directly.
 * invokeSuspend never suspends. It marks each job with the view model's hasOfflineAccess and
 * collects all jobs into a sorted set. It then filters incidents by sent state, recorder and
 * selected jobs, and groups the survivors by job in a sorted map.
 */
package app.incidents.selection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import app.incident.selection.IncidentSelectionFilterState;
import app.incident.selection.IncidentSelectionItem;
import app.incident.selection.IncidentSelectionUiState;
import app.injection.IncidentFilter;
import app.ui3.JobSelectionItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.selection.IncidentSelectionViewModel$uiState$1", f = "IncidentSelectionViewModel.kt", l = {}, m = "invokeSuspend")
public final class IncidentUiStateBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public long currentUserId;
    public IncidentSelectionFilterState filterState;
    public boolean showMine;
    public IncidentFilter user;
    public List incidents;
    public final IncidentSelectionViewModel viewModel;

    public IncidentUiStateBuilder(IncidentSelectionViewModel incidentSelectionViewModel, Continuation continuation) {
        super(6, continuation);
        this.viewModel = incidentSelectionViewModel;
    }

    @Override
    public final Object invoke(Object incidentsValue, Object userIdValue, Object stateValue, Object showMineValue, Object userValue, Object continuationValue) {
        List list = (List) incidentsValue;
        long longValue = ((Number) userIdValue).longValue();
        IncidentSelectionFilterState incidentSelectionFilterState = (IncidentSelectionFilterState) stateValue;
        boolean booleanValue = ((Boolean) showMineValue).booleanValue();
        IncidentFilter incidentFilter = (IncidentFilter) userValue;
        Continuation continuation = (Continuation) continuationValue;
        // A new instance per call keeps the inputs of one combination from overwriting another's
        // fields.
        IncidentUiStateBuilder incidentUiStateBuilder = new IncidentUiStateBuilder(this.viewModel, continuation);
        incidentUiStateBuilder.incidents = list;
        incidentUiStateBuilder.currentUserId = longValue;
        incidentUiStateBuilder.filterState = incidentSelectionFilterState;
        incidentUiStateBuilder.showMine = booleanValue;
        incidentUiStateBuilder.user = incidentFilter;
        return incidentUiStateBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) this.incidents;
        long userId = this.currentUserId;
        IncidentSelectionFilterState state = this.filterState;
        boolean showMineValue = this.showMine;
        IncidentFilter incidentFilter = this.user;
        // Only the user's own incidents, unless they chose otherwise and may see all
        boolean onlyOwnIncidents;
        // The restriction reads state.showMine, not the separate showMine input, which is only
        // passed on to the UI state. It is false in only one case: state.showMine is false and a
        // non-null filter returns true from getCanSeeAllIncidents.
        if (state.showMine || incidentFilter == null || !incidentFilter.getCanSeeAllIncidents()) {
            onlyOwnIncidents = true;
        } else {
            onlyOwnIncidents = false;
        }
        Iterable<IncidentSelectionItem> iterable = list;
        // Sized to the incident count, or 10 when the size is unknown. The loop sets showCodeFirst
        // on the job objects themselves, so the change shows wherever those objects are used.
        ArrayList jobs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (IncidentSelectionItem incidentSelectionItem : iterable) {
            JobSelectionItem jobSelectionItem = incidentSelectionItem.job;
            jobSelectionItem.showCodeFirst = this.viewModel.hasOfflineAccess;
            jobs.add(jobSelectionItem);
        }
        // The TreeSet keeps jobs in natural order and drops jobs that compare equal, so a job
        // shared by several incidents appears once. It is built from every incident, before
        // filtering.
        TreeSet treeSet = new TreeSet();
        kotlin.collections.CollectionsKt.toCollection(jobs, treeSet);
        ArrayList filtered = new ArrayList();
        for (IncidentSelectionItem item : iterable) {
            // An incident fails only when unsent-only is on and it has a sent date. With the flag
            // off, every incident passes this test.
            boolean passesSent = !(state.showOnlyUnsent && item.sentDate != null);
            boolean passesRecorder;
            if (onlyOwnIncidents) {
                IncidentSelectionItem.Recorder recorder = item.recorder;
                // In own-only mode an incident with a null recorder never passes.
                passesRecorder = recorder != null && recorder.id == userId;
            } else {
                passesRecorder = true;
            }
            Set<JobSelectionItem> filteredJobs = state.filteredJobs;
            // An empty filteredJobs set means no job filter, so every job passes. Otherwise the
            // item's job must be in the set.
            boolean passesJob = filteredJobs.isEmpty() || filteredJobs.contains(item.job);
            if (passesSent && passesRecorder && passesJob) {
                filtered.add(item);
            }
        }
        // Groups by job in first-seen order and keeps list order inside each group. For example,
        // A(job1), B(job2), C(job1) give job1 → [A, C] and job2 → [B].
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : filtered) {
            JobSelectionItem job = ((IncidentSelectionItem) next).job;
            // Repeats the first loop's assignment on the same job objects before they are used as
            // map keys.
            job.showCodeFirst = this.viewModel.hasOfflineAccess;
            Object group = linkedHashMap.get(job);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(job, group);
            }
            ((List) group).add(next);
        }
        // Copying into a TreeMap re-sorts the groups by the jobs' natural order; the incidents
        // inside each group keep their list order.
        TreeMap treeMap = new TreeMap(linkedHashMap);
        // The job set holds jobs from every incident, but the map holds only filtered ones, so a
        // job can be in the set and have no group.
        return new IncidentSelectionUiState(showMineValue, state.collapsedJobs, state.filteredJobs, onlyOwnIncidents, state.showOnlyUnsent, treeSet, treeMap);
    }
}
