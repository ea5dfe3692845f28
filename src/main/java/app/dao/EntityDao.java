/*
 * Declares lookups over coded entities, business units, job settings and dashboard photos, offered
 * in several delivery styles. These are direct blocking returns, RxJava Flowable streams, Kotlin
 * Flow, LiveData, a raw Cursor, and methods that take a Continuation and return Object. Kotlin
 * callers use that last group as suspend functions.
 */
package app.dao;

import android.database.Cursor;

import app.model3.BusinessUnit;
import app.model3.CodedEntity;
import app.model3.DashboardUserPhoto;
import java.util.ArrayList;
import java.util.List;

public interface EntityDao {
    CodedEntity findEntityById(long id);

    CodedEntity findEntityByGuid(String guid);

    io.reactivex.rxjava3.core.Flowable observeEntitiesById(long id);

    BusinessUnit findEntityDetailById(long id);

    /**
     * The Object return follows the Kotlin coroutine calling form: it is either the result or a
     * suspension marker, with the value later delivered through the continuation.
     */
    Object fetchEntities(kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow observeListByParentId(long parentId);

    Object fetchEntityByGuid(String guid, kotlin.coroutines.Continuation continuation);

    io.reactivex.rxjava3.core.Flowable observeEntityByGuid(String guid);

    BusinessUnit loadEntityDetailById(long entityId);

    androidx.lifecycle.LiveData queryRowsById(long id);

    CodedEntity findEntityByParentId(long parentId);

    void saveEntity(DashboardUserPhoto photo);

    ArrayList<app.model3.JobSettings> listEntitiesByParentId(long businessUnitId);

    Object fetchEntityByName(String guid, kotlin.coroutines.Continuation continuation);

    Object fetchEntityByIdSuspend(long id, kotlin.coroutines.Continuation continuation);

    CodedEntity findEntityByIdAndCode(long id, String code);

    kotlinx.coroutines.flow.Flow observeEntityListById(long id);

    io.reactivex.rxjava3.core.Flowable observeActiveListByParentId(long id);

    List<CodedEntity> listEntitiesOrdered(long businessUnitId);

    ArrayList<Long> queryFilteredEntities(long businessUnitId, String code, String description, String filter);

    /**
     * The caller owns the returned Cursor and must close it when done.
     */
    Cursor queryCursorById(long businessUnitId);

    DashboardUserPhoto findSavedByName(String guid);

    ArrayList<CodedEntity> listEntitiesByIds(List<String> ids, long businessUnitId);

    kotlinx.coroutines.flow.Flow observeListById(long businessUnitId);

    io.reactivex.rxjava3.core.Flowable observeEntityById(long id);

    kotlinx.coroutines.flow.Flow observeAllEntities();
}
