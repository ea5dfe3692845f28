package app.dao;

import android.database.Cursor;

import app.dashboard.StartSyncsContinuation;
import app.model3.BusinessUnit;
import app.model3.CodedEntity;
import app.model3.DashboardUserPhoto;
import app.timecard3.BusinessUnitLookup;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads coded entities, business units and dashboard user photos by numeric id, guid or business
 * unit.
 */
public interface EntityDao {
    CodedEntity findEntityById(long id);

    CodedEntity findEntityByGuid(String guid);

    vi.c_2 observeEntitiesById(long id);

    BusinessUnit findBusinessUnitById(long id);

    Object loadEntities(Qi.c_2 continuation);

    vi.c_2 observeEntitiesByParentId(long parentId);

    Object loadByGuid(String guid, StartSyncsContinuation continuation);

    vi.c_2 observeEntitiesByGuid(String guid);

    BusinessUnit findBusinessUnitForEntity(long entityId);

    F3.y_2 observeEntity(long id);

    CodedEntity findEntityByParentId(long parentId);

    void insertUserPhoto(DashboardUserPhoto photo);

    ArrayList listEntities(long businessUnitId);

    Object lookupByGuid(String guid, BusinessUnitLookup continuation);

    Object loadEntity(long id, Qi.c_2 continuation);

    CodedEntity findEntityByIdAndCode(long id, String code);

    sk.d0_2 observeEntityList(long id);

    sk.d0_2 observeActiveEntities(long id);

    List<CodedEntity> getEntities(long businessUnitId);

    /**
     * Argument order is business unit, code, description, filter. All three strings share one
     * type, so swapped arguments still compile.
     */
    ArrayList searchEntities(long businessUnitId, String code, String description, String filter);

    /**
     * The returned Cursor must be closed by the caller.
     */
    Cursor queryEntities(long businessUnitId);

    DashboardUserPhoto findUserPhotoByGuid(String guid);

    ArrayList findEntitiesByIds(List ids, long businessUnitId);

    vi.c_2 observeEntitiesByBusinessUnit(long businessUnitId);

    sk.d0_2 observeEntityChanges(long id);

    sk.d0_2 observeAll();
}
