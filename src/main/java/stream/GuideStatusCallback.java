/*
 * Forwards a callback to one of two handlers and reads its two constructor values as different
 * types in each method. accept passes them with a GuideStatus to GuidesManager.j. onResult hands a
 * new Collector for the recorder result to m9_2.e along with the AttachmentList's scope.
 */
package stream;

import app.parcel2.m9_2;

import java.lang.ref.WeakReference;

import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.d6.e_2;
import sdk.pendo.io.models.GuideStatus;
import sdk.pendo.io.models.Quadruple;

// The two values mean different things depending on which interface method is called.
public final class GuideStatusCallback implements AudioFile.ResultCallback, e_2 {
    public final Object first;
    public final Object second;

    public GuideStatusCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object obj) {
        // first must be a Quadruple and second a WeakReference here, or the casts throw
        // ClassCastException.
        GuidesManager.j((Quadruple) this.first, (WeakReference) this.second, (GuideStatus) obj);
    }

    @Override
    public void onResult(fi.c_2 recorderResult) {
        m9_2.e(((AttachmentList) this.first).scope, hi.a_2.a, null, new AttachmentList.Events.Collector(recorderResult, (AudioFile.ResultCallback) this.second, null), 2);
    }
}
