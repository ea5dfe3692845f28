/*
 * Continuation for MessageSearchSource.load: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label and calls load again with null and this object.
 */
package app.chat5;

import Qi.ContinuationImpl;
import Qi.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.SearchPagingSource", f = "SearchPagingSource.kt", l = {41}, m = "load")
public final class SearchPagingLoadContinuation extends ContinuationImpl {
    public final MessageSearchSource pagingSource;
    public Object result;
    public int label;

    public SearchPagingLoadContinuation(MessageSearchSource messageSearchSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.pagingSource = messageSearchSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits of label; e.g. 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return pagingSource.load(null, this);
    }
}
