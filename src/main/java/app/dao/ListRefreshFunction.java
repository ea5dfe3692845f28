package app.dao;

import androidx.collection.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRefreshFunction implements Function1 {
    public final WorkRecordDao database;

    public ListRefreshFunction(WorkRecordDao database) {
        this.database = database;
    }

    @Override
    public final Object invoke(Object invoke) {
        final s_2 itemMap = (s_2) invoke;
        database.loadSkills(itemMap);
        return Unit.INSTANCE;
    }
}
