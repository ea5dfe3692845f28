package app.dao;

import android.database.Cursor;

import app.model3.BusinessUnit;
import app.model3.CodedEntity;
import app.model3.DashboardUserPhoto;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads coded entities, business units and dashboard user photos by numeric id, guid or business
 * unit.
 */
public interface EntityDao {
    CodedEntity findEntityById(long id);

    CodedEntity findEntityByGuid(String guid);

    kotlinx.coroutines.flow.Flow observeEntitiesById(long id);

    BusinessUnit findBusinessUnitById(long id);

    Object loadEntities(kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow observeEntitiesByParentId(long parentId);

    Object loadByGuid(String guid, kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow observeEntitiesByGuid(String guid);

    BusinessUnit findBusinessUnitForEntity(long entityId);

    androidx.lifecycle.LiveData observeEntity(long id);

    CodedEntity findEntityByParentId(long parentId);

    void insertUserPhoto(DashboardUserPhoto photo);

    ArrayList listEntities(long businessUnitId);

    Object lookupByGuid(String guid, kotlin.coroutines.Continuation continuation);

    Object loadEntity(long id, kotlin.coroutines.Continuation continuation);

    CodedEntity findEntityByIdAndCode(long id, String code);

    kotlinx.coroutines.flow.Flow observeEntityList(long id);

    kotlinx.coroutines.flow.Flow observeActiveEntities(long id);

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

    kotlinx.coroutines.flow.Flow observeEntitiesByBusinessUnit(long businessUnitId);

    kotlinx.coroutines.flow.Flow observeEntityChanges(long id);

    kotlinx.coroutines.flow.Flow observeAll();
}
