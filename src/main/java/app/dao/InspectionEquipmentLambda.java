/*
 * Packages a replaceAll call on a TimeCardDaoImpl with a captured list as a one-argument function.
 * Invoking it with a coroutine Continuation runs TimeCardDao's default replaceAll and returns
 * whatever that returns.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InspectionEquipmentLambda implements Function1 {
    public final TimeCardDaoImpl dao;
    public final List items;

    public InspectionEquipmentLambda(TimeCardDaoImpl timeCardDaoImpl, List list) {
        dao = timeCardDaoImpl;
        items = list;
    }

    @Override
    public final Object invoke(Object object) {
        // Delegates to the interface's default implementation.
        return TimeCardDao.DefaultImpls.replaceAll(dao, items, (Continuation) object);
    }
}
