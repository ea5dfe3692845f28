/*
 * Combines an optional IncidentRelation and a remote string into an IncidentDetailUiState. The
 * string passes through unchanged, the attachments are split into photo and document lists, and a
 * delete flag is derived from the incident's send status. invoke builds a fresh instance for each
 * call and runs its body at once. That body never suspends.
 */
package com.solbetor.hcssmobile.incidents.detail;

import app.incident.IncidentDetailUiState;
import app.incident.IncidentRelation;
import app.model3.Incident;
import app.model3.IncidentAttachment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel$incidentDetailUiState$1", f = "IncidentDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class IncidentDetailUiStateLambda extends SuspendLambda implements Function3 {
    // Both fields are set by invoke just before invokeSuspend reads them; the constructor leaves
    // them null.
    public String remote;
    public IncidentRelation relation;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        IncidentRelation incidentRelation = (IncidentRelation) p1;
        String str = (String) p2;
        Continuation continuation = (Continuation) p3;
        // A new instance per call keeps separate combinations from overwriting each other's
        // relation and remote fields.
        IncidentDetailUiStateLambda incidentDetail = new IncidentDetailUiStateLambda(3, continuation);
        incidentDetail.relation = incidentRelation;
        incidentDetail.remote = str;
        return incidentDetail.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before any field is read.
        ResultKt.throwOnFailure(result);
        IncidentRelation incidentRelation = this.relation;
        String remote = this.remote;
        boolean canDelete = false;
        // A null relation leaves canDelete false.
        if (incidentRelation != null) {
            Incident incident = incidentRelation.incident;
            // Only incidents that are neither sent nor queued for sending qualify.
            if (incident.sentDate == null && !incident.readyToSend) {
                canDelete = true;
            }
        }
        List documents = CollectionsKt.emptyList();
        List photos;
        // Each attachment is checked against PHOTO here and against DOCUMENT below, so a type that
        // is neither appears in no list. For attachments PHOTO, DOCUMENT, PHOTO, the photo list
        // gets two entries and the document list one, both in their original order.
        if (incidentRelation != null) {
            ArrayList photoList = new ArrayList<>();
            photos = photoList;
            Iterator iterator = incidentRelation.attachments.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((IncidentAttachment) element).type == IncidentAttachment.AttachmentType.PHOTO) {
                    photoList.add(element);
                }
            }
        } else {
            // Without a relation, photos and documents refer to the same empty list.
            photos = documents;
        }
        if (incidentRelation != null) {
            ArrayList documentList = new ArrayList<>();
            documents = documentList;
            Iterator iterator = incidentRelation.attachments.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((IncidentAttachment) element).type == IncidentAttachment.AttachmentType.DOCUMENT) {
                    documentList.add(element);
                }
            }
        }
        return new IncidentDetailUiState(remote, photos, documents, canDelete);
    }

    public IncidentDetailUiStateLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
