/*
 * Holds the suspended state of IncidentDetailRepositoryImpl.deleteIncident; invokeSuspend stores
 * the value it resumed with in result and re-enters deleteIncident with this object.
 */
package com.solbetor.hcssmobile.incidents.detail;

/* compiled from: IncidentDetailRepository.kt */
@Qi.e_2(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailRepositoryImpl", f = "IncidentDetailRepository.kt", l = {112, 114}, m = "deleteIncident")
public final class DeleteIncidentContinuation extends Qi.c_2 {
    public IncidentDetailRepositoryImpl L$0;
    public Object result;
    public int label;
    public final IncidentDetailRepositoryImpl this$0;

    public DeleteIncidentContinuation(IncidentDetailRepositoryImpl incidentDetailRepositoryImpl, Qi.c_2 continuation) {
        super(continuation);
        this.this$0 = incidentDetailRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // This uses the same sign-bit marker as the other repository continuation, telling
        // deleteIncident to resume with this object rather than start anew.
        this.label |= 0x80000000;
        return this.this$0.deleteIncident(0L, this);
    }
}
