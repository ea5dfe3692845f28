package app.dao;

import androidx.collection.a_2;
import androidx.collection.s_2;

/**
 * Relation loader callback: passes the collected keys to the owning DAO's loader, chosen by kind.
 */
public final class LoadAction implements Xi.l_2 {
    public final Object target;
    public final int kind;

    public LoadAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        // Kind picks both the DAO type of the target and the type of key collection: kind 2 takes
        // an a_2 and every other kind an s_2. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                s_2 mappings = (s_2) obj;
                ((FormDaoImpl) target).loadSectionsForForms(mappings);
                return Ki.H_2.a;
            }
            case 1: {
                ((InspectionDao) target).loadFormsByIds((s_2) obj);
                return Ki.H_2.a;
            }
            case 2: {
                ((MeetingDaoImpl) target).loadMeetingTypes((a_2) obj);
                return Ki.H_2.a;
            }
            default: {
                ((TimeCardDaoImpl) target).loadEquipmentMap((s_2) obj);
                return Ki.H_2.a;
            }
        }
    }
}
