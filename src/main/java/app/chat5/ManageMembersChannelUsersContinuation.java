/*
 * Resumption state for ManageMembersRepositoryImpl.getChannelUsers: it stores the result delivered
 * on resume, flags label, and re-enters getChannelUsers with itself.
 */
package app.chat5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.util.ManageMembersRepositoryImpl;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ManageMembersRepositoryImpl", f = "ManageMembersRepository.kt", l = {35}, m = "getChannelUsers")
public final class ManageMembersChannelUsersContinuation extends ContinuationImpl {

    public final /* synthetic */ ManageMembersRepositoryImpl this$0;
    public String L$0;
    public int label;
    public Object result;

    public ManageMembersChannelUsersContinuation(ManageMembersRepositoryImpl manageMembersRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = manageMembersRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks a
        // resume with this continuation; L$0 is public so a String can be kept here across the
        // suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getChannelUsers(this);
    }
}
