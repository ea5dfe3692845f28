/*
 * Result callback that hands each recorder result and the callback it wraps to m9_2.e, as a new
 * Collector bound to the AbstractRecordedNearMissWrapper and using that wrapper's scope. The scope
 * is read at call time, not at construction.
 */
package stream;

import app.parcel2.m9_2;

public final class ScopedCallback implements AudioFile.ResultCallback {
    public final AbstractRecordedNearMissWrapper this$0;
    public final AudioFile.ResultCallback $callback;

    public ScopedCallback(AbstractRecordedNearMissWrapper abstractRecordedNearMissWrapper, AudioFile.ResultCallback resultCallback) {
        this.this$0 = abstractRecordedNearMissWrapper;
        this.$callback = resultCallback;
    }

    @Override
    public final void onResult(fi.c_2 recorderResult) {
        AbstractRecordedNearMissWrapper abstractRecordedNearMissWrapper = this.this$0;
        m9_2.e(abstractRecordedNearMissWrapper.scope, null, null, new AbstractRecordedNearMissWrapper.Events.Collector(abstractRecordedNearMissWrapper, recorderResult, this.$callback, null), 3);
    }
}
