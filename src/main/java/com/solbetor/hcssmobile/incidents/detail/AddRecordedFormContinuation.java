/*
 * Holds the suspended state of IncidentDetailRepositoryImpl.addIncidentRecordedForm, so that when
 * the awaited call completes, invokeSuspend records the result and re-enters that method with this
 * object.
 */
package com.solbetor.hcssmobile.incidents.detail;

/* compiled from: IncidentDetailRepository.kt */
@Qi.e_2(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailRepositoryImpl", f = "IncidentDetailRepository.kt", l = {120}, m = "addIncidentRecordedForm")
public final class AddRecordedFormContinuation extends Qi.c_2 {
    public long J$0;
    public int label;
    public Object result;
    public IncidentDetailRepositoryImpl L$0;
    public final IncidentDetailRepositoryImpl this$0;

    public AddRecordedFormContinuation(IncidentDetailRepositoryImpl incidentDetailRepositoryImpl, Qi.c_2 continuation) {
        super(continuation);
        this.this$0 = incidentDetailRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this continuation as resuming, so the method reuses
        // it instead of wrapping a new one.
        this.label |= 0x80000000;
        return this.this$0.addIncidentRecordedForm(0L, 0L, this);
    }
}
