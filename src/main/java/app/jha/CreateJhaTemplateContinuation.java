/*
 * Keeps the suspended state, including an Employee template, of JhaManager's recorded activity
 * creation, and on resume records the result and re-enters createRecordedActivity with this
 * object.
 */
package app.jha;

import app.model3.Employee;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.safety.jha.JhaManager", f = "JhaManager.kt", l = {59}, m = "createJha")
public final class CreateJhaTemplateContinuation extends ContinuationImpl {

    public Object result;
    public JhaManager jhaManager;
    public Employee template;
    public int suspendFlags;
    public final JhaManager manager;

    public CreateJhaTemplateContinuation(JhaManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit set here marks this continuation as resuming when createRecordedActivity
        // receives it.
        suspendFlags |= Integer.MIN_VALUE;
        return manager.createRecordedActivity(0L, 0L, this);
    }
}
