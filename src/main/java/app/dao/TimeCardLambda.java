/*
 * Captures a TimeCardDaoImpl and a list, so a later call with a coroutine Continuation runs
 * TimeCardDao's default insertAll on that list and hands back its result.
 */
package app.dao;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TimeCardLambda implements Function1 {
    public final TimeCardDaoImpl dao;
    public final ArrayList items;

    public TimeCardLambda(TimeCardDaoImpl timeCardDaoImpl, ArrayList arrayList) {
        dao = timeCardDaoImpl;
        items = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        // Delegates to the interface's default implementation.
        return TimeCardDao.DefaultImpls.insertAll(dao, items, (Continuation) object);
    }
}
