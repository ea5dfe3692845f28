/*
 * Rebuilds a combined list whenever it is invoked by concatenating the current values of each
 * LiveData in liveDataList, in list order. The result is set on the target MediatorLiveData. The
 * argument to invoke is cast but never read, so the output depends only on the sources' current
 * values.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class LiveListMerger implements Function1 {
    public final MediatorLiveData target;
    public final ArrayList liveDataList;

    public LiveListMerger(MediatorLiveData target, ArrayList liveDataList) {
        this.target = target;
        this.liveDataList = liveDataList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Iterable sources;
        List list = (List) obj;
        sources = this.liveDataList;
        // A new list is built on each call rather than mutating the previous value held by the
        // target.
        ArrayList arrayList = new ArrayList();
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            final LiveData liveData = (LiveData) it.next();
            List values = (List) liveData.getValue();
            // A source that has not emitted yet contributes nothing instead of failing. For
            // example, sources holding [a, b], null and [c] produce [a, b, c].
            if (values == null) {
                values = EmptyList.INSTANCE;
            }
            CollectionsKt.addAll(arrayList, (Iterable) values);
        }
        // LiveData.setValue must be called on the main thread, so invoke has to run there.
        target.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
