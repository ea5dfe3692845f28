/*
 * Marks close as an ON_DESTROY handler, so a lifecycle observing the list closes it when
 * destroyed.
 */
package app.model;

import N5.e_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import java.util.List;

public interface ClosableItemList extends I8.a_2<List<D8.a_2>>, e_2 {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
