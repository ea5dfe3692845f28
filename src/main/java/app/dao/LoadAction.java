package app.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
/**
 * Relation loader callback: passes the collected keys to the owning DAO's loader, chosen by kind.
 */
public final class LoadAction implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;

    public LoadAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        // Kind picks both the DAO type of the target and the type of key collection: kind 2 takes
        // an ArrayMap and every other kind an LongSparseArray. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                LongSparseArray mappings = (LongSparseArray) obj;
                ((FormDaoImpl) target).loadSectionsForForms(mappings);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((InspectionDao) target).loadFormsByIds((LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((MeetingDaoImpl) target).loadMeetingTypes((ArrayMap) obj);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((TimeCardDaoImpl) target).loadEquipmentMap((LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
